/*
 * Runs work on a captured Recorder. $arity 0 calls tryServicePendingRecording on it, and any other
 * value passes it to a static Recorder helper.
 */
package androidx.camera.video;

public final class j_2 implements Runnable {
    public final int $arity;
    public final Recorder recorder;

    public j_2(Recorder recorder, int i) {
        this.$arity = i;
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        switch (this.$arity) {
            case 0:
                this.recorder.tryServicePendingRecording();
                return;
            default:
                Recorder.g(this.recorder);
                return;
        }
    }
}
