/*
 * Groups thirty three-argument callbacks into one class implementing n, and the int fixed at
 * construction picks which static composable-singleton function invoke calls. Each branch casts
 * the first argument to a scope type and the second to m_2, unboxes the third as an Integer, and
 * returns the target's result. The targets are button and card bodies from the verification info,
 * verification level item, camera rationale, live selfie, face recognition, preview, account
 * verified, email verify, forgot password and login screens. Only the final id is stored, so each
 * instance always runs the same branch.
 */
package com.jalrivio.android.account.verification.info;

import com.jalrivio.android.account.verification.session.capture.ComposableSingletons$CameraRationaleDialogKt;
import com.jalrivio.android.account.verification.session.livecapture.ComposableSingletons$LiveCaptureSelfieOvalContentKt;
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.ComposableSingletons$FaceRecognitionCaptureOvalContentKt;
import com.jalrivio.android.account.verification.session.preview.ComposableSingletons$PreviewContentKt;
import com.jalrivio.android.connect.accountVerified.ComposableSingletons$AccountVerifiedScreenKt;
import com.jalrivio.android.connect.emailVerify.ComposableSingletons$EmailVerifyScreenKt;
import com.jalrivio.android.connect.forgot.ComposableSingletons$ForgotPasswordScreenKt;
import com.jalrivio.android.connect.login.ComposableSingletons$LoginScreenKt;

import q0.c2_2;
import q0.x;

import q1.m_2;

import wh.n;

// Shared scoped composable lambda; the id selects which body runs.
public final class VerificationInfoComposableLambda implements n {
    /**
     * Values 0 to 28 pick a named case. Every other value runs the default login button content.
     */
    public final int id;

    public VerificationInfoComposableLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.id) {
            case 0:
                // Ids 0 to 3 are the verification info screen's loading, proceed, OK and country
                // picker button bodies, all taking a c2_2 scope.
                return ComposableSingletons$VerificationInfoScreenKt.loadingButton((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 1:
                return ComposableSingletons$VerificationInfoScreenKt.proceedButton((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 2:
                return ComposableSingletons$VerificationInfoScreenKt.okButton((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 3:
                return ComposableSingletons$VerificationInfoScreenKt.countryPickerButton((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 4:
                // Ids 4 to 13 form the one group whose scope is x. They are ten verification level
                // card bodies covering verified, pending, blurry, inactive, default, failed and
                // proceed states.
                return ComposableSingletons$VerificationLevelItemKt.verifiedCardPreview((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 5:
                return ComposableSingletons$VerificationLevelItemKt.pendingLevelCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 6:
                return ComposableSingletons$VerificationLevelItemKt.blurryLevelCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 7:
                return ComposableSingletons$VerificationLevelItemKt.inactiveLevelCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 8:
                return ComposableSingletons$VerificationLevelItemKt.verifiedLevelCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 9:
                return ComposableSingletons$VerificationLevelItemKt.defaultLevelCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 10:
                return ComposableSingletons$VerificationLevelItemKt.levelPreviewCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 11:
                return ComposableSingletons$VerificationLevelItemKt.pendingVerificationCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 12:
                return ComposableSingletons$VerificationLevelItemKt.failedLevelCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 13:
                return ComposableSingletons$VerificationLevelItemKt.proceedLevelCard((x) scope, (m_2) composer, ((Integer) changed).intValue());
            case 14:
                // Ids 14 to 16 are OK-button contents from three different capture-related
                // classes: the camera rationale, the live selfie and the face recognition screens.
                return ComposableSingletons$CameraRationaleDialogKt.okButtonContent((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 15:
                return ComposableSingletons$LiveCaptureSelfieOvalContentKt.okButtonLabel((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 16:
                return ComposableSingletons$FaceRecognitionCaptureOvalContentKt.renderOkButtonLabel((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 17:
                // Ids 17 to 19 are the preview screen's redo, upload and OK buttons.
                return ComposableSingletons$PreviewContentKt.drawRedoButton((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 18:
                return ComposableSingletons$PreviewContentKt.drawUploadButton((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 19:
                return ComposableSingletons$PreviewContentKt.drawOkButton((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 20:
                // Ids 20 and 21 belong to the account-verified screen. Ids 22 to 24 belong to the
                // email-verify screen, which alone has a change-email button here.
                return ComposableSingletons$AccountVerifiedScreenKt.loadingButtonPreview((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 21:
                return ComposableSingletons$AccountVerifiedScreenKt.continueButtonLabel((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 22:
                return ComposableSingletons$EmailVerifyScreenKt.loadingEmailButtonPreview((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 23:
                return ComposableSingletons$EmailVerifyScreenKt.continueEmailButtonLabel((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 24:
                return ComposableSingletons$EmailVerifyScreenKt.changeEmailButtonPreview((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 25:
                // Ids 25 and 26 are the forgot-password screen's primary and secondary button
                // contents. Ids 27 and 28 are the login screen's register and loading buttons.
                return ComposableSingletons$ForgotPasswordScreenKt.primaryButtonContent((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 26:
                return ComposableSingletons$ForgotPasswordScreenKt.secondaryButtonContent((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 27:
                return ComposableSingletons$LoginScreenKt.registerButtonContent((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            case 28:
                return ComposableSingletons$LoginScreenKt.loadingButtonContent((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
            // Runs for id 29 and for every id outside 0 to 28.
            default:
                return ComposableSingletons$LoginScreenKt.loginButtonContent((c2_2) scope, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
