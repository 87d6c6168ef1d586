/*
 * Runs a static helper with three captured objects. $arity 0 calls Recorder.SetupVideoTask.a with
 * a setup task, a SurfaceRequest and a Timebase, and any other value calls VideoCapture.f with an
 * AtomicBoolean, a SessionConfig.Builder and a CameraCaptureCallback.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class s_2 implements Runnable {
    public final int $arity;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    /**
     * Arguments keep their order, obj to f$0, obj2 to f$1 and obj3 to f$2, with the selector last.
     */
    public s_2(Object obj, Object obj2, Object obj3, int i) {
        this.$arity = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public final void run() {
        switch (this.$arity) {
            case 0:
                Recorder.SetupVideoTask.a((Recorder.SetupVideoTask) this.f$0, (SurfaceRequest) this.f$1, (Timebase) this.f$2);
                return;
            default:
                VideoCapture.f((AtomicBoolean) this.f$0, (SessionConfig.Builder) this.f$1, (CameraCaptureCallback) this.f$2);
                return;
        }
    }
}
