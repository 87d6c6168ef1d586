/*
 * Runs one of five static helpers with two captured objects, chosen by $arity. Each case casts f$0
 * and f$1 to the types its helper needs, so the constructor's arguments must match the selector it
 * is given.
 */
package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.Executor;

public final class m_2 implements Runnable {
    public final int $arity;
    public final Object f$0;
    public final Object f$1;

    public m_2(int i, Object obj, Object obj2) {
        this.$arity = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        switch (this.$arity) {
            case 0:
                Recorder.RecordingRecord.f((Recorder.RecordingRecord) this.f$0, (VideoRecordEvent) this.f$1);
                return;
            case 1:
                VideoCapture$2.a((VideoCapture$2) this.f$0, (SessionConfig.Builder) this.f$1);
                return;
            case 2:
                // This case passes f$1 before f$0, because the Runnable is stored second and the
                // Executor first.
                Recorder.d((Runnable) this.f$1, (Executor) this.f$0);
                return;
            case 3:
                Recorder.h((Recorder) this.f$0, (VideoOutput.SourceState) this.f$1);
                return;
            // Values 4 and above, and negative values, take this VideoCapture case.
            default:
                VideoCapture.d((VideoCapture) this.f$0, (DeferrableSurface) this.f$1);
                return;
        }
    }
}
