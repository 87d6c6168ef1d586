/*
 * Returns one of 30 shared callbacks chosen by a fixed index, so a single class can serve as the
 * parameterless supplier for the capture, live capture, face recognition, preview, passcode,
 * splash, terms and picker button code. Each call only performs the static lookup and hands back
 * whatever object the selected getter returns. The class stores nothing but the index, which is
 * final, so every invoke on one instance goes to the same getter.
 */
package com.jalrivio.android.account.verification.session.capture;

public final class ComposableSingletonLookup implements kotlin.jvm.functions.Function0 {

    // Selects which shared callback is returned.
    public final int index;

    /**
     * The constructor accepts any int without a range check; the switch below decides what an
     * out-of-range value yields.
     */
    public ComposableSingletonLookup(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The indexes are grouped by owning screen: 0 is the camera rationale dialog, 1 to 4 the
        // live capture selfie oval content, 5 to 7 face recognition, 8 and 9 preview content, 10
        // to 13 the biometrics enrollment dialog, 14 to 18 the splash screen, 19 to 21 the terms
        // dialog, and 22 onward the picker button.
        switch (this.index) {
            case 0:
                // Callers depend on these numbers, so inserting or reordering a case shifts every
                // later index and hands those callers a different callback.
                return com.jalrivio.android.account.verification.session.capture.CameraRationaleDialogKt.emptyAction();
            case 1:
                return com.jalrivio.android.account.verification.session.livecapture.ComposableSingletons$LiveCaptureSelfieOvalContentKt.emptySuccessDismissAction();
            case 2:
                return com.jalrivio.android.account.verification.session.livecapture.ComposableSingletons$LiveCaptureSelfieOvalContentKt.emptyUploadRetryAction();
            case 3:
                return com.jalrivio.android.account.verification.session.livecapture.ComposableSingletons$LiveCaptureSelfieOvalContentKt.emptyUploadAction();
            case 4:
                return com.jalrivio.android.account.verification.session.livecapture.ComposableSingletons$LiveCaptureSelfieOvalContentKt.emptySuccessAction();
            case 5:
                return com.jalrivio.android.account.verification.session.livecapture.faceRecognition.ComposableSingletons$FaceRecognitionCaptureOvalContentKt.emptySuccessDismiss();
            case 6:
                return com.jalrivio.android.account.verification.session.livecapture.faceRecognition.ComposableSingletons$FaceRecognitionCaptureOvalContentKt.emptyOkButtonAction();
            case 7:
                return com.jalrivio.android.account.verification.session.livecapture.faceRecognition.FaceRecognitionCaptureOvalContentKt.getFaceAnalyzerReceiveImageNoOp();
            case 8:
                return com.jalrivio.android.account.verification.session.preview.ComposableSingletons$PreviewContentKt.getOnSuccessModalDismiss();
            case 9:
                return com.jalrivio.android.account.verification.session.preview.ComposableSingletons$PreviewContentKt.getOnSuccessDialogDismiss();
            case 10:
                return com.jalrivio.android.connect.passcode.ComposableSingletons$BiometricsEnrollmentDialogKt.emptyDismissAction();
            case 11:
                return com.jalrivio.android.connect.passcode.ComposableSingletons$BiometricsEnrollmentDialogKt.emptyEnableAction();
            case 12:
                return com.jalrivio.android.connect.passcode.ComposableSingletons$BiometricsEnrollmentDialogKt.emptySkipAction();
            case 13:
                return com.jalrivio.android.connect.passcode.ComposableSingletons$BiometricsEnrollmentDialogKt.emptyConfirmAction();
            case 14:
                return com.jalrivio.android.connect.splash.ComposableSingletons$SplashScreenKt.emptyAction();
            case 15:
                return com.jalrivio.android.connect.splash.ComposableSingletons$SplashScreenKt.emptyActionUnit();
            case 16:
                return com.jalrivio.android.connect.splash.SplashScreenKt.getNoOpPermissionDeniedEntry();
            case 17:
                // Index 17 sits between the two no-op splash entries at 16 and 18, so it must keep
                // its place when splash cases are added or removed.
                return com.jalrivio.android.connect.splash.SplashScreenKt.isAnimationSkippedEntry();
            case 18:
                return com.jalrivio.android.connect.splash.SplashScreenKt.getNoOpRationaleEntry();
            case 19:
                return com.jalrivio.android.connect.terms.ComposableSingletons$TermsDialogKt.emptyAction();
            case 20:
                return com.jalrivio.android.connect.terms.ComposableSingletons$TermsDialogKt.emptyCallback();
            case 21:
                return com.jalrivio.android.connect.terms.TermsDialogKt.emptyAction();
            case 22:
                // The picker button getters run in sequence from A0 to A4 at indexes 22 to 26,
                // then B0 and B1 at 27 and 28.
                return com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt.emptyClickA0();
            case 23:
                return com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt.emptyClickA1();
            case 24:
                return com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt.emptyClickA2();
            case 25:
                return com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt.emptyClickA3();
            case 26:
                return com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt.emptyClickA4();
            case 27:
                return com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt.emptyClickB0();
            case 28:
                return com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt.emptyClickB1();
        }
        // Index 29 reaches this default, and so does any value outside 0 to 28, such as -1 or 30;
        // a bad index returns emptyClickB2 instead of failing.
        return com.jalrivio.android.design.composables.buttons.ComposableSingletons$PickerButtonKt.emptyClickB2();
    }

}
