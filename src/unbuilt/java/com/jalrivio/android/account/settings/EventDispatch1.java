/*
 * Holds only an int fixed at construction, so each instance stands for a single event target.
 * invoke casts its one argument to the type that target expects and returns the target's result as
 * is. Most cases take a SettingsContract.Event, cases 5 and 6 take an AccountBlockedUser, cases 14
 * to 17 take a Boolean, and case 28 and the default take a TwoFactorSetupContract.Event.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.account.twofactor.ComposableSingletons$TwoFactorSetupScreenKt;
import com.jalrivio.shared.domain.account.AccountBlockedUser;
import com.jalrivio.shared.features.account.ui.settings.SettingsContract;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract;

import kotlin.jvm.functions.Function1;

// Routes a single-argument callback to the target selected by the tag.
public final class EventDispatch1 implements Function1 {
    /**
     * Chosen by whoever creates the instance. It must suit the argument type the caller will pass,
     * because that pairing is only checked when invoke casts.
     */
    public final int captured;

    public EventDispatch1(int captured) {
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        int tag = captured;
        switch (tag) {
            // Each cast sits inside its own case, so an argument of the wrong type throws
            // ClassCastException only for the tag whose case casts it. A null argument passes any
            // of these casts and reaches the target.
            case 0: return AccountAffiliateContentKt.ignoreRewardsEvent((SettingsContract.Event) argument);
            case 1: return AccountAffiliateContentKt.ignoreLeaderboardEvent((SettingsContract.Event) argument);
            case 2: return ComposableSingletons$AccountAffiliateContentKt.ignoreAffiliateEvent((SettingsContract.Event) argument);
            case 3: return ComposableSingletons$AccountAffiliateContentKt.ignoreAffiliateEventAlt((SettingsContract.Event) argument);
            case 4: return ComposableSingletons$AccountBlockedContentKt.ignoreBlockedContentEvent((SettingsContract.Event) argument);
            // Tags 5 and 6 take an AccountBlockedUser rather than an event, so a callback built
            // with either must be given a blocked user.
            case 5: return ComposableSingletons$AccountBlockedContentKt.ignoreBlockedUser((AccountBlockedUser) argument);
            case 6: return ComposableSingletons$AccountBlockedContentKt.ignoreBlockedAccountItem((AccountBlockedUser) argument);
            case 7: return ComposableSingletons$AccountBlockedContentKt.ignoreBlockedEvent((SettingsContract.Event) argument);
            case 8: return ComposableSingletons$AccountDetailsContentKt.ignoreDetailsNotificationsEvent((SettingsContract.Event) argument);
            case 9: return ComposableSingletons$AccountDetailsContentKt.ignoreDetailsEvent((SettingsContract.Event) argument);
            case 10: return ComposableSingletons$AccountNotificationsContentKt.ignoreNotificationsContentEvent((SettingsContract.Event) argument);
            case 11: return ComposableSingletons$AccountNotificationsContentKt.ignoreNotificationsContentEventAlt((SettingsContract.Event) argument);
            case 12: return ComposableSingletons$AccountPrivacyContentKt.ignorePrivacyEvent((SettingsContract.Event) argument);
            case 13: return ComposableSingletons$AccountPrivacyContentKt.ignorePrivacyEventAlt((SettingsContract.Event) argument);
            // Tags 14 to 17 take a Boolean value rather than an event.
            case 14: return ComposableSingletons$AccountSecurityContentKt.ignoreSwitchRowMessage((Boolean) argument);
            case 15: return ComposableSingletons$AccountSecurityContentKt.ignoreSecurityToggle((Boolean) argument);
            case 16: return ComposableSingletons$AccountSecurityContentKt.ignoreSecurityToggleAlt((Boolean) argument);
            case 17: return ComposableSingletons$AccountSecurityContentKt.ignoreSwitchRowMessageAlt((Boolean) argument);
            case 18: return ComposableSingletons$SettingsScreenKt.ignoreVerificationsSettingsEvent((SettingsContract.Event) argument);
            case 19: return ComposableSingletons$SettingsScreenKt.ignoreNotificationsSettingsEventAlt((SettingsContract.Event) argument);
            case 20: return ComposableSingletons$SettingsScreenKt.ignoreAffiliateSettingsEventAlt((SettingsContract.Event) argument);
            case 21: return ComposableSingletons$SettingsScreenKt.ignoreNotificationsSettingsEvent((SettingsContract.Event) argument);
            case 22: return ComposableSingletons$SettingsScreenKt.ignoreVerificationsSettingsEventAlt((SettingsContract.Event) argument);
            case 23: return ComposableSingletons$SettingsScreenKt.ignoreDetailsSettingsEventAlt((SettingsContract.Event) argument);
            case 24: return ComposableSingletons$SettingsScreenKt.ignoreAffiliateSettingsEvent((SettingsContract.Event) argument);
            case 25: return ComposableSingletons$SettingsScreenKt.ignoreSecuritySettingsEvent((SettingsContract.Event) argument);
            case 26: return ComposableSingletons$SettingsScreenKt.ignoreSecuritySettingsEventAlt((SettingsContract.Event) argument);
            case 27: return ComposableSingletons$SettingsScreenKt.ignoreDetailsSettingsEvent((SettingsContract.Event) argument);
            case 28: return ComposableSingletons$TwoFactorSetupScreenKt.ignoreEventPreview((TwoFactorSetupContract.Event) argument);
            // Every tag outside 0 to 28, including negatives, lands here and casts to
            // TwoFactorSetupContract.Event.
            default: return ComposableSingletons$TwoFactorSetupScreenKt.ignoreEvent((TwoFactorSetupContract.Event) argument);
        }
    }
}
