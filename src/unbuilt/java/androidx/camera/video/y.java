/*
 * Serves either as a CallbackToFutureAdapter resolver or as a SurfaceRequest transformation
 * listener, and one captured object is shared between both roles.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class y implements CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener {
    public final int $arity;
    public final Object f$0;

    public y(Object obj, int i) {
        this.$arity = i;
        this.f$0 = obj;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.$arity) {
            case 0:
                return VideoEncoderSession.b((VideoEncoderSession) this.f$0, completer);
            default:
                return VideoEncoderSession.d((VideoEncoderSession) this.f$0, completer);
        }
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        Recorder.p((Recorder) this.f$0, transformationInfo);
    }
}
