/*
 * Maps an int kind to one of thirty composable functions held in ComposableSingletons classes,
 * each taking only the two invocation values. invoke casts its first argument to q1.m_2 and
 * unboxes its second as an int. It then forwards both unchanged to the target chosen by kind and
 * returns that target's result. Apart from kind, the class stores no state.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.account.twofactor.ComposableSingletons$TwoFactorSetupScreenKt;

import kotlin.jvm.functions.Function2;

public final class SettingsComposableDispatcher implements Function2 {
    /**
     * Values 0 to 28 have explicit cases; any other value, including a negative one, runs
     * twoFactorSetupPreview.
     */
    public final int kind;

    public SettingsComposableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object changedArg) {
        int kind = this.kind;
        q1.m_2 composer = (q1.m_2) value;
        // Unboxing throws NullPointerException for null, and the cast throws ClassCastException
        // for a non-Integer, before any branch runs.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            // Kinds 0 to 2 target the account details singletons.
            case 0:
                return ComposableSingletons$AccountDetailsContentKt.renderLogoutPrompt(composer, changed);
            case 1:
                return ComposableSingletons$AccountDetailsContentKt.previewDetailsNotifications(composer, changed);
            case 2:
                return ComposableSingletons$AccountDetailsContentKt.previewNotificationsDetails(composer, changed);
            // Kinds 3 and 4 target the notifications singletons.
            case 3:
                return ComposableSingletons$AccountNotificationsContentKt.previewNotificationsContentAlt(composer, changed);
            case 4:
                return ComposableSingletons$AccountNotificationsContentKt.previewNotificationsContent(composer, changed);
            // Kinds 5 to 8 target the privacy singletons.
            case 5:
                return ComposableSingletons$AccountPrivacyContentKt.previewPrivacyContent(composer, changed);
            case 6:
                return ComposableSingletons$AccountPrivacyContentKt.renderPrivacyScaffold(composer, changed);
            case 7:
                return ComposableSingletons$AccountPrivacyContentKt.previewPrivacyContentAlt(composer, changed);
            case 8:
                return ComposableSingletons$AccountPrivacyContentKt.renderPrivacyScaffoldAlt(composer, changed);
            // Kinds 9 to 14 target the security singletons.
            case 9:
                return ComposableSingletons$AccountSecurityContentKt.renderNoneVerificationOption(composer, changed);
            case 10:
                return ComposableSingletons$AccountSecurityContentKt.renderTwoFactorOption(composer, changed);
            case 11:
                return ComposableSingletons$AccountSecurityContentKt.previewSwitchRowTitle(composer, changed);
            case 12:
                return ComposableSingletons$AccountSecurityContentKt.previewSwitchRowWithMessageAlt(composer, changed);
            case 13:
                return ComposableSingletons$AccountSecurityContentKt.previewSwitchRowEmpty(composer, changed);
            case 14:
                return ComposableSingletons$AccountSecurityContentKt.previewSwitchRowWithMessage(composer, changed);
            // Kinds 15 to 26 target the settings screen singletons. Each preview exists in a base
            // and an Alt form under numbers that are not adjacent: previewEmptySettings is 15,
            // while previewEmptySettingsAlt is 20.
            case 15:
                return ComposableSingletons$SettingsScreenKt.previewEmptySettings(composer, changed);
            case 16:
                return ComposableSingletons$SettingsScreenKt.previewAffiliateSettingsAlt(composer, changed);
            case 17:
                return ComposableSingletons$SettingsScreenKt.previewSecuritySettings(composer, changed);
            case 18:
                return ComposableSingletons$SettingsScreenKt.previewVerificationsSettings(composer, changed);
            case 19:
                return ComposableSingletons$SettingsScreenKt.previewNotificationsSettings(composer, changed);
            case 20:
                return ComposableSingletons$SettingsScreenKt.previewEmptySettingsAlt(composer, changed);
            case 21:
                return ComposableSingletons$SettingsScreenKt.previewDetailsSettingsAlt(composer, changed);
            case 22:
                return ComposableSingletons$SettingsScreenKt.previewAffiliateSettings(composer, changed);
            case 23:
                return ComposableSingletons$SettingsScreenKt.previewSecuritySettingsAlt(composer, changed);
            case 24:
                return ComposableSingletons$SettingsScreenKt.previewVerificationsSettingsAlt(composer, changed);
            case 25:
                return ComposableSingletons$SettingsScreenKt.previewNotificationsSettingsAlt(composer, changed);
            case 26:
                return ComposableSingletons$SettingsScreenKt.previewDetailsSettings(composer, changed);
            // Kinds 27 and 28, along with the default branch, target the two-factor setup
            // singletons.
            case 27:
                return ComposableSingletons$TwoFactorSetupScreenKt.copyIconContent(composer, changed);
            case 28:
                return ComposableSingletons$TwoFactorSetupScreenKt.enterCodeLabel(composer, changed);
            default:
                return ComposableSingletons$TwoFactorSetupScreenKt.twoFactorSetupPreview(composer, changed);
        }
    }
}
