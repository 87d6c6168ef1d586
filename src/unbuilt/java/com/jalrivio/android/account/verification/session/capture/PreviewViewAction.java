/*
 * Forwards a single PreviewView argument, together with eight values captured at construction, to
 * bindCameraToPreview in the capture camera preview code and returns its result. There is no
 * variant switch, so every invoke goes to that one function.
 */
package com.jalrivio.android.account.verification.session.capture;

import androidx.camera.core.Preview;
import androidx.lifecycle.y;

import composeUi.AnimatedState;
import composeUi.MutableState;

public final class PreviewViewAction implements kotlin.jvm.functions.Function1 {

    /**
     * The constructor passes in a MutableState but this field is typed AnimatedState, so the
     * assignment compiles only because MutableState is assignable to AnimatedState.
     */
    public final AnimatedState state;

    public final com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Capture step;

    public final Preview preview;

    public final int rotation;

    public final y lifecycleOwner;

    public final androidx.camera.core.ImageCapture imageCapture;

    public final kotlin.jvm.functions.Function1 onCapture;

    public final MutableState deviceImageCallbacks;

    /**
     * Each parameter is stored as given, with no null checks; the values reach bindCameraToPreview
     * in this same order.
     */
    public PreviewViewAction(MutableState $state, com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Capture $step, Preview $this_bindCameraToPreview, int $rotation, y $lifecycleOwner, androidx.camera.core.ImageCapture $imageCapture, kotlin.jvm.functions.Function1 $onCapture, MutableState $deviceImageCallbacks) {
        this.state = $state;
        this.step = $step;
        this.preview = $this_bindCameraToPreview;
        this.rotation = $rotation;
        this.lifecycleOwner = $lifecycleOwner;
        this.imageCapture = $imageCapture;
        this.onCapture = $onCapture;
        this.deviceImageCallbacks = $deviceImageCallbacks;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument must be a PreviewView or the cast throws ClassCastException; the captured
        // values come before it in constructor order.
        return com.jalrivio.android.account.verification.session.capture.CameraPreviewKt.bindCameraToPreview(this.state, this.step, this.preview, this.rotation, this.lifecycleOwner, this.imageCapture, this.onCapture, this.deviceImageCallbacks, (androidx.camera.view.PreviewView) p);
    }

}
