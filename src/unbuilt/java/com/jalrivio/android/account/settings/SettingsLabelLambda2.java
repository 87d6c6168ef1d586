/*
 * Packs a modifier, a title, a subtitle and two flag words into a two-argument callback for one of
 * two affiliate restart helpers. There is no variant parameter: the constructor used fixes it.
 * invoke forwards all five values, plus the composer argument and the unboxed Integer, to the stat
 * helper for 0 or to the info row helper otherwise.
 */
package com.jalrivio.android.account.settings;

import kotlin.jvm.functions.Function2;

public final class SettingsLabelLambda2 implements Function2 {
    public final int variant;
    public final g2.q_2 modifier;
    public final String title;
    public final String subtitle;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Modifier-first order sets variant 1, which selects the info row helper.
     */
    public SettingsLabelLambda2(g2.q_2 modifier, String title, String subtitle, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Title-first order sets variant 0, which selects the stat helper, so reordering a call site's
     * arguments changes which helper runs.
     */
    public SettingsLabelLambda2(String title, String subtitle, g2.q_2 modifier, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                q1.m_2 composer = (q1.m_2) composerArg;
                int changed = (Integer) changedArg;
                return AccountAffiliateContentKt.affiliateStatRestart(this.modifier, this.title, this.subtitle, this.changedFlags, this.defaultFlags, composer, changed);
            default:
                q1.m_2 composer2 = (q1.m_2) composerArg;
                int changed2 = (Integer) changedArg;
                return AccountAffiliateContentKt.affiliateInfoRowRestart(this.modifier, this.title, this.subtitle, this.changedFlags, this.defaultFlags, composer2, changed2);
        }
    }
}
