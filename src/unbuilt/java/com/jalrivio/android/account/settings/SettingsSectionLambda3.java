/*
 * Adapts a stored value to the three-argument wh.n interface. invoke receives a scope, the
 * composer argument and an Integer, unboxes the Integer and forwards the value to the affiliate
 * row, logout button, tab icon or tab indicator helper chosen by variant. The scope is cast to
 * c2_2, q0.x or r9 depending on the branch.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.shared.domain.account.AccountAffiliate;
import com.jalrivio.shared.features.account.ui.settings.LogoutStatus;
import com.jalrivio.shared.features.account.ui.settings.SettingsTab;

import app.ui.compose.r9;

import q0.c2_2;

public final class SettingsSectionLambda3 implements wh.n {
    public final int variant;
    /**
     * Holds an AccountAffiliate for 0, a LogoutStatus for 1, a SettingsTab for 2 and a v0.y for 3
     * or any other value; a mismatch fails the cast when invoke runs.
     */
    public final Object target;

    public SettingsSectionLambda3(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // wh.n
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return AccountAffiliateContentKt.affiliateRowContent((AccountAffiliate) this.target, (c2_2) scope, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return AccountDetailsContentKt.logoutButtonContent((LogoutStatus) this.target, (c2_2) scope, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return SettingsScreenKt.tabIconContent((SettingsTab) this.target, (q0.x) scope, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
            default:
                return SettingsScreenKt.tabIndicatorContent((v0.y) this.target, (r9) scope, (q1.m_2) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
