/*
 * Passes a consumed value, together with one captured object, to one of four static helpers
 * selected by $arity. The accepted object's type depends on the case: a Uri for cases 0 and 2, a
 * SurfaceRequest.Result for case 1, and a VideoSpec.Builder otherwise.
 */
package androidx.camera.video;

import android.net.Uri;

import androidx.camera.core.SurfaceRequest;

import util.Consumer;

public final class p_2 implements Consumer {
    public final int $arity;
    public final Object f$0;

    public p_2(Object obj, int i) {
        this.$arity = i;
        this.f$0 = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$arity) {
            case 0:
                Recorder.RecordingRecord.v((MediaStoreOutputOptions) this.f$0, (Uri) obj);
                return;
            case 1:
                VideoEncoderSession.a((VideoEncoderSession) this.f$0, (SurfaceRequest.Result) obj);
                return;
            case 2:
                Recorder.j((Recorder) this.f$0, (Uri) obj);
                return;
            // Any value other than 0, 1 or 2 lands here and requires f$0 to be a QualitySelector.
            default:
                Recorder.Builder.a((QualitySelector) this.f$0, (VideoSpec.Builder) obj);
                return;
        }
    }
}
