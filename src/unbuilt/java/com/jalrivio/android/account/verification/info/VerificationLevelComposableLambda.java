/*
 * Groups thirty two-argument callbacks into one Function2 class that also captures an int, flags,
 * at construction. invoke picks a static function by id and passes it flags first, then the cast
 * first argument and the unboxed second argument. The targets are light and dark preview bodies
 * from the verification info, verification level item, identity form, personal details, capture,
 * oval capture and live selfie files. Both fields are final, so an instance always passes the same
 * flags to the same target.
 */
package com.jalrivio.android.account.verification.info;

import com.jalrivio.android.account.verification.info.composables.IdentityVerificationLevelStepFormKt;
import com.jalrivio.android.account.verification.info.composables.PersonalDetailsInfoKt;
import com.jalrivio.android.account.verification.session.capture.CaptureContentKt;
import com.jalrivio.android.account.verification.session.capture.CaptureContentOvalKt;
import com.jalrivio.android.account.verification.session.livecapture.LiveCaptureSelfieOvalContentKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

// Composable lambda carrying captured flags; the id selects which body runs.
public final class VerificationLevelComposableLambda implements Function2 {
    public final int id;
    /**
     * Forwarded unchanged as the first argument of every target. Nothing in this class reads or
     * tests its bits.
     */
    public final int flags;

    /**
     * The parameter order is flags then id, the reverse of the field assignments. So new
     * VerificationLevelComposableLambda(0, 5) stores flags 0 and selects id 5, the email form
     * preview.
     */
    public VerificationLevelComposableLambda(int flags, int id) {
        this.id = id;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.id) {
            case 0:
                // Ids 0 to 7 target VerificationInfoScreenKt, with light and dark variants in no
                // fixed order. For example, id 0 is the dark address preview and id 7 is the light
                // one.
                return VerificationInfoScreenKt.AddressFormPreviewDarkContent(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 1:
                return VerificationInfoScreenKt.EmailFormPreviewDarkContent(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 2:
                return VerificationInfoScreenKt.NameVisibilityRatioButtonPreviewContent(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 3:
                return VerificationInfoScreenKt.NameVisibilityRatioButtonPreviewDarkContent(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 4:
                return VerificationInfoScreenKt.IdentityFormPreviewContent(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 5:
                return VerificationInfoScreenKt.EmailFormPreviewContent(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 6:
                return VerificationInfoScreenKt.IdentityFormPreviewDarkContent(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 7:
                return VerificationInfoScreenKt.AddressFormPreviewContent(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 8:
                // Ids 8 to 17 target VerificationLevelItemKt, covering active, inactive, pending,
                // verified and failed previews. Each of these comes in a light and a dark variant,
                // not adjacent by id.
                return VerificationLevelItemKt.invokeActivePreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 9:
                return VerificationLevelItemKt.invokeInactivePreviewDark(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 10:
                return VerificationLevelItemKt.invokeActivePreviewDark(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 11:
                return VerificationLevelItemKt.invokeInactivePreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 12:
                return VerificationLevelItemKt.invokePendingPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 13:
                return VerificationLevelItemKt.invokePendingPreviewDark(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 14:
                return VerificationLevelItemKt.invokeVerifiedPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 15:
                return VerificationLevelItemKt.invokeFailedPreviewDark(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 16:
                return VerificationLevelItemKt.invokeVerifiedPreviewDark(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 17:
                return VerificationLevelItemKt.invokeFailedPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 18:
                // Ids 18 and 19 are the identity step form's dark and light previews. Ids 20 and
                // 21 are the personal details' light and dark preview scopes.
                return IdentityVerificationLevelStepFormKt.invokeIdentityVerificationLevelStepFormPreviewDark(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 19:
                return IdentityVerificationLevelStepFormKt.invokeIdentityVerificationLevelStepFormPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 20:
                return PersonalDetailsInfoKt.personalDetailsPreviewScope(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 21:
                return PersonalDetailsInfoKt.personalDetailsPreviewDarkScope(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 22:
                // Ids 22 and 23 are the capture content's dark and light previews. Ids 24 and 25
                // are the oval capture previews.
                return CaptureContentKt.recomposeCaptureContentPreviewDark(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 23:
                return CaptureContentKt.recomposeCaptureContentPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 24:
                return CaptureContentOvalKt.ovalBackIconPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 25:
                return CaptureContentOvalKt.ovalCapturePreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 26:
                // Ids 26 to 28 preview the live selfie upload, upload retry and success modals.
                return LiveCaptureSelfieOvalContentKt.uploadVideoModalPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 27:
                return LiveCaptureSelfieOvalContentKt.uploadVideoRetryModalPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            case 28:
                return LiveCaptureSelfieOvalContentKt.successModalPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
            // Runs for id 29 and for every id outside 0 to 28, previewing the success modal's
            // dismiss state.
            default:
                return LiveCaptureSelfieOvalContentKt.successModalDismissPreview(this.flags, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
