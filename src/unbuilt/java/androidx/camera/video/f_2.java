/*
 * Applies one stored int to a spec builder through one of four static helpers chosen by $arity.
 */
package androidx.camera.video;

import util.Consumer;

public final class f_2 implements Consumer {
    public final int $arity;
    public final int f$0;

    /**
     * The first parameter is the stored value and the second is the selector, the reverse of the
     * field order above.
     */
    public f_2(int i, int i2) {
        this.$arity = i2;
        this.f$0 = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$arity) {
            case 0:
                Recorder.a(this.f$0, (VideoSpec.Builder) obj);
                return;
            case 1:
                Recorder.Builder.c(this.f$0, (VideoSpec.Builder) obj);
                return;
            // Case 2 is the only one that expects an AudioSpec.Builder, and the others take a
            // VideoSpec.Builder.
            case 2:
                Recorder.Builder.b(this.f$0, (AudioSpec.Builder) obj);
                return;
            default:
                Recorder.Builder.d(this.f$0, (VideoSpec.Builder) obj);
                return;
        }
    }
}
