/*
 * Wraps one stored object into a two-argument callback: variant 0 treats it as an onEvent
 * Function1 for the affiliate header restart helper, and any other variant treats it as y8_2 data
 * for the settings snackbar content; changedArg is passed boxed.
 */
package com.jalrivio.android.account.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.y8_2;

public final class SettingsRowLambda2 implements Function2 {
    public final int variant;
    /**
     * Its type must match the variant, a Function1 for 0 and a y8_2 otherwise, or invoke fails the
     * cast.
     */
    public final Object target;

    public SettingsRowLambda2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Function1 onEvent = (Function1) this.target;
                q1.m_2 composer = (q1.m_2) composerArg;
                return AccountAffiliateContentKt.affiliateHeaderRestart(onEvent, composer, (Integer) changedArg);
            default:
                y8_2 snackbarData = (y8_2) this.target;
                q1.m_2 composer2 = (q1.m_2) composerArg;
                return SettingsScreenKt.snackbarContent(snackbarData, composer2, (Integer) changedArg);
        }
    }
}
