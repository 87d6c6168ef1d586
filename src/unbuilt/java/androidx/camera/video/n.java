/*
 * Consumes a single argument and holds no captured state. $arity 0 treats the argument as a Uri
 * for a RecordingRecord helper, and any other value treats it as a VideoSpec.Builder for a
 * Recorder helper.
 */
package androidx.camera.video;

import android.net.Uri;

import util.Consumer;

public final class n implements Consumer {
    public final int $arity;

    public n(int i) {
        this.$arity = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$arity) {
            case 0:
                Recorder.RecordingRecord.t((Uri) obj);
                return;
            default:
                Recorder.l((VideoSpec.Builder) obj);
                return;
        }
    }
}
