/*
 * Adapts a two-argument function call into one of five action button composables in the capture,
 * live capture, face recognition and design composables packages. Every target takes the same
 * eight parameters: the six captured fields in constructor order, then the Composer and the
 * Integer from the call. Whichever branch runs therefore gets the captured state unchanged.
 */
package com.jalrivio.android.account.verification.session.capture;

import layout.ContentModifier;

import composeUi.Composer;

import lambdas.Function3;

public final class CaptureOvalComposer implements kotlin.jvm.functions.Function2 {

    // Selects which action button composable is recomposed.
    public final int variant;

    public final ContentModifier viewModel;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onClick;

    public final Function3 label;

    /**
     * titleRes and bodyRes are passed through as plain ints; this class does not resolve or check
     * them.
     */
    public final int titleRes;

    public final int bodyRes;

    public CaptureOvalComposer(ContentModifier viewModel, boolean enabled, kotlin.jvm.functions.Function0 onClick, Function3 label, int titleRes, int bodyRes, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        // Variants 0 to 3 each map to one named target. Every other value, including 4 or a
        // negative such as -1, ends at circularButton in PinKeyboardKt.
        switch (this.variant) {
            case 0:
                return com.jalrivio.android.account.verification.session.capture.CaptureContentKt.recomposeActionButton(this.viewModel, this.enabled, this.onClick, this.label, this.titleRes, this.bodyRes, (Composer)composer, (Integer) n);
            case 1:
                return com.jalrivio.android.account.verification.session.capture.CaptureContentOvalKt.recomposeActionButton(this.viewModel, this.enabled, this.onClick, this.label, this.titleRes, this.bodyRes, (Composer)composer, (Integer) n);
            case 2:
                // Cases 2 and 3 call invokeActionButton rather than recomposeActionButton, but
                // with the same argument order as cases 0 and 1.
                return com.jalrivio.android.account.verification.session.livecapture.LiveCaptureSelfieOvalContentKt.invokeActionButton(this.viewModel, this.enabled, this.onClick, this.label, this.titleRes, this.bodyRes, (Composer)composer, (Integer) n);
            case 3:
                return com.jalrivio.android.account.verification.session.livecapture.faceRecognition.FaceRecognitionCaptureOvalContentKt.invokeActionButton(this.viewModel, this.enabled, this.onClick, this.label, this.titleRes, this.bodyRes, (Composer)composer, (Integer) n);
        }
        return com.jalrivio.android.design.composables.PinKeyboardKt.circularButton(this.viewModel, this.enabled, this.onClick, this.label, this.titleRes, this.bodyRes, (Composer)composer, (Integer) n);
    }

}
