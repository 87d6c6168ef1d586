/*
 * Groups thirty two-argument callbacks into one Function2 class. The int fixed at construction
 * picks which static composable-singleton function invoke calls. Every branch casts the first
 * argument to m_2, unboxes the second as an Integer, passes both on, and returns the target's
 * result. The targets are preview and content bodies from the two-factor setup, verification info,
 * verification level item, identity form, personal details, camera rationale, capture and live
 * selfie screens. Only the id is stored, so two instances differ in nothing but which branch runs.
 */
package com.jalrivio.android.account.twofactor;

import com.jalrivio.android.account.verification.info.ComposableSingletons$VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.info.ComposableSingletons$VerificationLevelItemKt;
import com.jalrivio.android.account.verification.info.composables.ComposableSingletons$IdentityVerificationLevelStepFormKt;
import com.jalrivio.android.account.verification.info.composables.ComposableSingletons$PersonalDetailsInfoKt;
import com.jalrivio.android.account.verification.session.capture.ComposableSingletons$CameraRationaleDialogKt;
import com.jalrivio.android.account.verification.session.capture.ComposableSingletons$CaptureContentKt;
import com.jalrivio.android.account.verification.session.capture.ComposableSingletons$CaptureContentOvalKt;
import com.jalrivio.android.account.verification.session.livecapture.ComposableSingletons$LiveCaptureSelfieOvalContentKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

// Shared composable lambda; the id selects which body runs.
public final class TwoFactorScreenLambda implements Function2 {
    /**
     * Values 0 to 28 select a named case. Any other value, including negatives, runs the default
     * success-modal dismiss content.
     */
    public final int id;

    public TwoFactorScreenLambda(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.id) {
            case 0:
                // Id 0 is the only branch that reaches the two-factor setup screen's own singleton
                // class.
                return ComposableSingletons$TwoFactorSetupScreenKt.twoFactorSetupPreviewVariant((m_2) composer, ((Integer) changed).intValue());
            case 1:
                // Ids 1 to 8 all target the verification info screen singleton. They cover the
                // email, name visibility, identity, typed name and address previews.
                return ComposableSingletons$VerificationInfoScreenKt.emailFormPreview((m_2) composer, ((Integer) changed).intValue());
            case 2:
                return ComposableSingletons$VerificationInfoScreenKt.emailStepPreview((m_2) composer, ((Integer) changed).intValue());
            case 3:
                return ComposableSingletons$VerificationInfoScreenKt.fullNameVisibilityPreview((m_2) composer, ((Integer) changed).intValue());
            case 4:
                return ComposableSingletons$VerificationInfoScreenKt.partialNameVisibilityPreview((m_2) composer, ((Integer) changed).intValue());
            case 5:
                return ComposableSingletons$VerificationInfoScreenKt.identityFormPreview((m_2) composer, ((Integer) changed).intValue());
            case 6:
                return ComposableSingletons$VerificationInfoScreenKt.typedNameFormPreview((m_2) composer, ((Integer) changed).intValue());
            case 7:
                return ComposableSingletons$VerificationInfoScreenKt.addressStepPreview((m_2) composer, ((Integer) changed).intValue());
            case 8:
                return ComposableSingletons$VerificationInfoScreenKt.addressFormPreview((m_2) composer, ((Integer) changed).intValue());
            case 9:
                // Ids 9 to 18 all target the verification level item singleton. These ten ids are
                // the frame and card previews for its inactive, verified, pending, blurry and
                // failed looks.
                return ComposableSingletons$VerificationLevelItemKt.inactiveCardFrame((m_2) composer, ((Integer) changed).intValue());
            case 10:
                return ComposableSingletons$VerificationLevelItemKt.verifiedLevelFrame((m_2) composer, ((Integer) changed).intValue());
            case 11:
                return ComposableSingletons$VerificationLevelItemKt.levelCardPreview((m_2) composer, ((Integer) changed).intValue());
            case 12:
                return ComposableSingletons$VerificationLevelItemKt.pendingCardFrame((m_2) composer, ((Integer) changed).intValue());
            case 13:
                return ComposableSingletons$VerificationLevelItemKt.blurryCardFrame((m_2) composer, ((Integer) changed).intValue());
            case 14:
                return ComposableSingletons$VerificationLevelItemKt.inactiveLevelFrame((m_2) composer, ((Integer) changed).intValue());
            case 15:
                return ComposableSingletons$VerificationLevelItemKt.levelCardFrame((m_2) composer, ((Integer) changed).intValue());
            case 16:
                return ComposableSingletons$VerificationLevelItemKt.levelPreviewFrame((m_2) composer, ((Integer) changed).intValue());
            case 17:
                return ComposableSingletons$VerificationLevelItemKt.alabasterCardPreview((m_2) composer, ((Integer) changed).intValue());
            case 18:
                return ComposableSingletons$VerificationLevelItemKt.failedLevelFrame((m_2) composer, ((Integer) changed).intValue());
            case 19:
                // Ids 19 to 22 target the identity step form, and ids 23 and 24 target the
                // personal details info. Each group pairs plain bodies with preview bodies.
                return ComposableSingletons$IdentityVerificationLevelStepFormKt.renderFirstNamePlaceholder((m_2) composer, ((Integer) changed).intValue());
            case 20:
                return ComposableSingletons$IdentityVerificationLevelStepFormKt.renderLastNamePlaceholder((m_2) composer, ((Integer) changed).intValue());
            case 21:
                return ComposableSingletons$IdentityVerificationLevelStepFormKt.renderIdentityFormPreviewAlt((m_2) composer, ((Integer) changed).intValue());
            case 22:
                return ComposableSingletons$IdentityVerificationLevelStepFormKt.renderIdentityFormPreview((m_2) composer, ((Integer) changed).intValue());
            case 23:
                return ComposableSingletons$PersonalDetailsInfoKt.renderPersonalDetailsPreview((m_2) composer, ((Integer) changed).intValue());
            case 24:
                return ComposableSingletons$PersonalDetailsInfoKt.renderPersonalDetailsInfo((m_2) composer, ((Integer) changed).intValue());
            case 25:
                // Id 25 is the camera rationale content. Ids 26 to 28 are back icons. Ids 26 and
                // 28 call functions that share the name backIconContent, but they live on
                // different classes, so the id decides which screen's icon appears.
                return ComposableSingletons$CameraRationaleDialogKt.rationaleContent((m_2) composer, ((Integer) changed).intValue());
            case 26:
                return ComposableSingletons$CaptureContentKt.backIconContent((m_2) composer, ((Integer) changed).intValue());
            case 27:
                return ComposableSingletons$CaptureContentOvalKt.ovalBackIconContent((m_2) composer, ((Integer) changed).intValue());
            case 28:
                return ComposableSingletons$LiveCaptureSelfieOvalContentKt.backIconContent((m_2) composer, ((Integer) changed).intValue());
            default:
                // Reached for id 29 and for every id outside 0 to 28. It renders the live selfie
                // success modal's dismiss content.
                return ComposableSingletons$LiveCaptureSelfieOvalContentKt.successModalDismissContent((m_2) composer, ((Integer) changed).intValue());
        }
    }
}
