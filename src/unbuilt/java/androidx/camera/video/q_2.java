/*
 * Combines two captured objects with a consumed value and forwards all three to a static helper
 * picked by $arity.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import util.Consumer;

public final class q_2 implements Consumer {
    public final int $arity;
    public final Object f$0;
    public final Object f$1;

    public q_2(int i, Object obj, Object obj2) {
        this.$arity = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$arity) {
            // Case 0 expects a MediaStoreOutputOptions and a Context captured and a Uri consumed.
            // Every other value expects a Recorder and a Completer captured and a Throwable
            // consumed.
            case 0:
                Recorder.RecordingRecord.u((MediaStoreOutputOptions) this.f$0, (Context) this.f$1, (Uri) obj);
                return;
            default:
                Recorder.e((Recorder) this.f$0, (CallbackToFutureAdapter.Completer) this.f$1, (Throwable) obj);
                return;
        }
    }
}
