/*
 * Runs one of three static helpers on a single captured object, selected by $arity. f$0 must be a
 * Recorder$SetupVideoTask$1 for 0, a VideoEncoderSession for 1, and a VideoCapture otherwise.
 */
package androidx.camera.video;

public final class t_2 implements Runnable {
    public final int $arity;
    public final Object f$0;

    public t_2(Object obj, int i) {
        this.$arity = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        switch (this.$arity) {
            case 0:
                Recorder$SetupVideoTask$1.a((Recorder$SetupVideoTask$1) this.f$0);
                return;
            case 1:
                VideoEncoderSession.c((VideoEncoderSession) this.f$0);
                return;
            default:
                VideoCapture.e((VideoCapture) this.f$0);
                return;
        }
    }
}
