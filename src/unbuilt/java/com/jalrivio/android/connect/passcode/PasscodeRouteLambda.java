/*
 * Routes a two-argument call to one of thirty static preview functions across eight connect
 * screens and four design components, passing the stored changed value first, then the first
 * argument cast to m_2 and the second unboxed as an int. The instance keeps only changed and kind,
 * so every call on it reaches the same preview with the same changed value. Kinds are grouped by
 * screen or component, mostly in pairs of light and dark previews, but the order within a pair
 * varies, so a kind number cannot be read as meaning light or dark.
 */
package com.jalrivio.android.connect.passcode;

import com.jalrivio.android.connect.register.RegisterScreenKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.splash.SplashScreenKt;
import com.jalrivio.android.connect.terms.TermsDialogKt;
import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.android.connect.username.ChooseUsernameScreenKt;
import com.jalrivio.android.connect.verification.EmailVerificationScreenKt;
import com.jalrivio.android.design.composables.BlurTextKt;
import com.jalrivio.android.design.composables.CircleIconKt;
import com.jalrivio.android.design.composables.CodeFieldKt;
import com.jalrivio.android.design.composables.CountryRestrictionWarningKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class PasscodeRouteLambda implements Function2 {
    public final int changed;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * Unlike the other routers, changed comes first and kind second; swapping the two ints would
     * silently select a different preview, for example (3, 0) gives kind 0 with changed 3.
     */
    public PasscodeRouteLambda(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Kinds 0 and 1 are the passcode previews, dark first; kinds 2 to 7 are register, restore
        // password and restore password trust, light first in each pair.
        switch (this.kind) {
            case 0:
                return PasscodeScreenKt.relayCreatePreviewDarkLambda(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 1:
                return PasscodeScreenKt.relayCreatePreviewLambda(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 2:
                return RegisterScreenKt.registerPreviewComposable(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 3:
                return RegisterScreenKt.registerPreviewNightComposable(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 4:
                return RestorePasswordScreenKt.restorePasswordPreviewLambda(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 5:
                return RestorePasswordScreenKt.restorePasswordPreviewNightLambda(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 6:
                return RestorePasswordTrustScreenKt.restorePasswordTrustPreviewLambda(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 7:
                return RestorePasswordTrustScreenKt.restorePasswordTrustPreviewNightLambda(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 8:
                // Kind 8 maps to the second splash preview and kind 9 to the first, so the order
                // is reversed here.
                return SplashScreenKt.splashScreenPreview2Entry(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 9:
                return SplashScreenKt.splashScreenPreviewEntry(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 10:
                // Terms dialog (10, 11) and trust screen (12, 13) put the dark or night variant
                // first.
                return TermsDialogKt.updateTermsDialogPreviewDark(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 11:
                return TermsDialogKt.updateTermsDialogPreview(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 12:
                return TrustScreenKt.trustScreenPreviewNightContent(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 13:
                return TrustScreenKt.trustScreenPreviewContent(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 14:
                // Choose username (14, 15) puts the light variant first.
                return ChooseUsernameScreenKt.previewContent(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 15:
                return ChooseUsernameScreenKt.previewNightContent(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 16:
                // Kinds 16 to 21 are the six email verification previews, loading, success and
                // error each in light and dark, listed in mixed order: dark loading, dark success,
                // success, dark error, loading, error.
                return EmailVerificationScreenKt.invokeLoadingPreviewDark(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 17:
                return EmailVerificationScreenKt.invokeSuccessPreviewDark(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 18:
                return EmailVerificationScreenKt.invokeSuccessPreview(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 19:
                return EmailVerificationScreenKt.invokeErrorPreviewDark(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 20:
                return EmailVerificationScreenKt.invokeLoadingPreview(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 21:
                return EmailVerificationScreenKt.invokeErrorPreview(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 22:
                // Kinds 22 to 27 cover the blur text (dark first), circle icon (single and row)
                // and code field (light first) previews.
                return BlurTextKt.invokeBlurTextPreviewDark(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 23:
                return BlurTextKt.invokeBlurTextPreview(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 24:
                return CircleIconKt.invokeCircleIconPreview(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 25:
                return CircleIconKt.invokeCircleIconPreviewRow(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 26:
                return CodeFieldKt.previewAdapter(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 27:
                return CodeFieldKt.previewDarkAdapter(this.changed, (m_2) o, ((Integer) o2).intValue());
            case 28:
                return CountryRestrictionWarningKt.previewCountryRestrictionWarning(this.changed, (m_2) o, ((Integer) o2).intValue());
        }
        // Reached by kind 29 and by any value outside 0 to 28, so an invalid kind shows the dark
        // country restriction warning preview.
        return CountryRestrictionWarningKt.previewCountryRestrictionWarningDark(this.changed, (m_2) o, ((Integer) o2).intValue());
    }
}
