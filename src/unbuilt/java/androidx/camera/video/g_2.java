/*
 * Runs one of two static Recorder helpers on a captured Recorder and RecordingRecord, choosing by
 * $arity: 0 picks the first and any other value picks the second.
 */
package androidx.camera.video;

public final class g_2 implements Runnable {
    public final int $arity;
    public final Recorder.RecordingRecord f$1;
    public final Recorder recorder;

    public g_2(Recorder recorder, Recorder.RecordingRecord recordingRecord, int i) {
        this.$arity = i;
        this.recorder = recorder;
        this.f$1 = recordingRecord;
    }

    @Override
    public final void run() {
        switch (this.$arity) {
            case 0:
                Recorder.k(this.recorder, this.f$1);
                return;
            default:
                Recorder.q(this.recorder, this.f$1);
                return;
        }
    }
}
