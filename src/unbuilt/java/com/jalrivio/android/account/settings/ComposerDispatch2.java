/*
 * Provides one Function2 class for thirty targets that each take an int, the composer and Integer
 * flags. The mode field picks the target, and captured is handed to it unchanged along with the
 * two invoke arguments. The argument casts run before the switch, so wrong argument types fail the
 * same way whatever the mode.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.account.twofactor.TwoFactorSetupScreenKt;
import com.jalrivio.android.account.verification.info.NameTagKt;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ComposerDispatch2 implements Function2 {
    /**
     * Forwarded to every target as its first parameter and plays no part in choosing the target.
     */
    public final int captured;

    /**
     * Selects the target. The constructor takes captured first and mode second, unlike the other
     * dispatch classes in this package, whose constructors take the selector last.
     */
    public final int mode;

    public ComposerDispatch2(int captured, int mode) {
        this.mode = mode;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument, Object argument2) {
        int tag = mode;
        m_2 composer = (m_2) argument;
        // A null argument2 throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException, before any target is reached.
        int flags = (Integer) argument2;
        switch (tag) {
            // Modes 0 to 28 map one-to-one onto targets, so renumbering a case changes which
            // target existing callers reach.
            case 0: return AccountAffiliateContentKt.updateAffiliateRewardsPreview(captured, composer, flags);
            case 1: return AccountAffiliateContentKt.updateAffiliateUsersSectionPreview(captured, composer, flags);
            case 2: return AccountAffiliateContentKt.updateAffiliateRewardCoinPreview(captured, composer, flags);
            case 3: return AccountBlockedContentKt.invokeBlockedAccountItemPreviewDark(captured, composer, flags);
            case 4: return AccountBlockedContentKt.invokeBlockedAccountItemPreview(captured, composer, flags);
            case 5: return AccountBlockedContentKt.invokeAccountBlockedContentPreview(captured, composer, flags);
            case 6: return AccountBlockedContentKt.invokeAccountBlockedContentPreviewDark(captured, composer, flags);
            case 7: return AccountDetailsContentKt.previewTheme(captured, composer, flags);
            case 8: return AccountDetailsContentKt.previewDarkTheme(captured, composer, flags);
            case 9: return AccountNotificationsContentKt.invokePreview(captured, composer, flags);
            case 10: return AccountNotificationsContentKt.invokePreviewDark(captured, composer, flags);
            case 11: return AccountPrivacyContentKt.previewAccountPrivacyContentNight(captured, composer, flags);
            case 12: return AccountPrivacyContentKt.previewAccountPrivacyContent(captured, composer, flags);
            case 13: return AccountSecurityContentKt.switchRowPreviewDark2(captured, composer, flags);
            case 14: return AccountSecurityContentKt.switchRowPreview(captured, composer, flags);
            case 15: return AccountSecurityContentKt.switchRowPreviewDark(captured, composer, flags);
            case 16: return AccountSecurityContentKt.switchRowPreview2(captured, composer, flags);
            case 17: return SettingsScreenKt.invokeSettingsAffiliatesPreview(captured, composer, flags);
            case 18: return SettingsScreenKt.invokeSettingsAffiliatesPreviewDark(captured, composer, flags);
            case 19: return SettingsScreenKt.invokeSettingsNotificationsPreviewDark(captured, composer, flags);
            case 20: return SettingsScreenKt.invokeSettingsDetailsPreviewDark(captured, composer, flags);
            case 21: return SettingsScreenKt.invokeSettingsDetailsPreview(captured, composer, flags);
            case 22: return SettingsScreenKt.invokeSettingsVerificationsPreview(captured, composer, flags);
            case 23: return SettingsScreenKt.invokeSettingsSecurityPreviewDark(captured, composer, flags);
            case 24: return SettingsScreenKt.invokeSettingsVerificationsPreviewDark(captured, composer, flags);
            case 25: return SettingsScreenKt.invokeSettingsSecurityPreview(captured, composer, flags);
            case 26: return SettingsScreenKt.invokeSettingsNotificationsPreview(captured, composer, flags);
            case 27: return TwoFactorSetupScreenKt.invokeTwoFactorSetupPreview(captured, composer, flags);
            case 28: return TwoFactorSetupScreenKt.invokeTwoFactorSetupPreviewAlt(captured, composer, flags);
            // Any mode outside 0 to 28, including negatives, reaches invokeNameTagPreview.
            default: return NameTagKt.invokeNameTagPreview(captured, composer, flags);
        }
    }
}
