/*
 * Supplies a CallbackToFutureAdapter resolver whose attachCompleter hands the completer to one of
 * three static helpers, picked by $arity, together with the two objects captured at construction.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class e_2 implements CallbackToFutureAdapter.Resolver {
    public final int $arity;
    public final Object f$0;
    public final Object f$1;

    public e_2(int i, Object obj, Object obj2) {
        this.$arity = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Cases 0 and 1 need a Recorder in f$0 and a RecordingRecord in f$1, and they pass the
        // completer between the two. Any other value needs a VideoCapture and a
        // SessionConfig.Builder and passes the completer last. The helper's return value is
        // returned as is.
        switch (this.$arity) {
            case 0:
                return Recorder.f((Recorder) this.f$0, completer, (Recorder.RecordingRecord) this.f$1);
            case 1:
                return Recorder.o((Recorder) this.f$0, completer, (Recorder.RecordingRecord) this.f$1);
            default:
                return VideoCapture.g((VideoCapture) this.f$0, (SessionConfig.Builder) this.f$1, completer);
        }
    }
}
