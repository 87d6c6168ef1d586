/*
 * Binds the settings state, an onEvent handler and a flag word into a two-argument callback that
 * calls one of ten restart helpers. Seven cover the affiliate, blocked, details, notifications,
 * privacy, security and verifications content; the other three cover the settings content, tabs
 * and pager. All helpers share one argument list, so the variant alone decides which one runs.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.shared.features.account.ui.settings.SettingsContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsStateLambda2 implements Function2 {
    public final int variant;
    public final SettingsContract.State state;
    public final Function1 onEvent;
    /**
     * Passed as the helper's third argument, separate from the changed Integer supplied to invoke;
     * this class does not combine the two.
     */
    public final int changedFlags;

    public SettingsStateLambda2(SettingsContract.State state, Function1 onEvent, int changedFlags, int variant) {
        this.variant = variant;
        this.state = state;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return AccountAffiliateContentKt.accountAffiliateContentRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return AccountBlockedContentKt.accountBlockedContentRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return AccountDetailsContentKt.accountDetailsContentRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return AccountNotificationsContentKt.accountNotificationsContentRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return AccountPrivacyContentKt.accountPrivacyContentRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return AccountSecurityContentKt.accountSecurityContentRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return AccountVerificationsContentKt.accountVerificationsContentRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return SettingsScreenKt.settingsContentRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 8:
                return SettingsScreenKt.settingsTabsRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            // Variant 9 and every unmatched value, negatives included, reach the pager helper.
            default:
                return SettingsScreenKt.settingsPagerRestart(this.state, this.onEvent, this.changedFlags, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
