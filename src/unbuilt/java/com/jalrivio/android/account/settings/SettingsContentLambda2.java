/*
 * Captures a modifier, a text and two int flag words, and replays them, with the two arguments
 * given to invoke, into one of seven restart helpers in the settings screen, withdraw fees, swap
 * amount and open trade files. Every branch has the same shape: it casts the first argument to
 * q1.m_2, unboxes the second to int and calls the helper, so only the target differs between
 * variants.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.trade.composables.swapForm.SwapAvailableAmountKt;
import com.jalrivio.android.trade.open.components.OpenTradeStatusButtonKt;
import com.jalrivio.android.trade.open.dialogs.OpenTradeWarningDialogKt;
import com.jalrivio.android.wallet.withdraw.WithdrawFeesContentKt;

import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda2 implements Function2 {
    public final int variant;
    public final g2.q_2 modifier;
    public final String text;
    /**
     * changedFlags and defaultFlags go to every helper in the same position; this class never
     * reads or combines them.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * variant is the last argument; 0 to 5 each name a helper, and any other value picks the
     * warning dialog helper.
     */
    public SettingsContentLambda2(g2.q_2 modifier, String text, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                q1.m_2 composer = (q1.m_2) composerArg;
                // Unboxing throws NullPointerException on a null changedArg, and the cast throws
                // ClassCastException if it is not an Integer.
                int changed = (Integer) changedArg;
                return SettingsScreenKt.titleRowRestart(this.modifier, this.text, this.changedFlags, this.defaultFlags, composer, changed);
            case 1:
                q1.m_2 composer2 = (q1.m_2) composerArg;
                int changed2 = (Integer) changedArg;
                return SettingsScreenKt.subtitleRowRestart(this.modifier, this.text, this.changedFlags, this.defaultFlags, composer2, changed2);
            case 2:
                q1.m_2 composer3 = (q1.m_2) composerArg;
                int changed3 = (Integer) changedArg;
                return WithdrawFeesContentKt.feeRowRestart(this.modifier, this.text, this.changedFlags, this.defaultFlags, composer3, changed3);
            case 3:
                q1.m_2 composer4 = (q1.m_2) composerArg;
                int changed4 = (Integer) changedArg;
                return WithdrawFeesContentKt.feeTotalRestart(this.modifier, this.text, this.changedFlags, this.defaultFlags, composer4, changed4);
            case 4:
                q1.m_2 composer5 = (q1.m_2) composerArg;
                int changed5 = (Integer) changedArg;
                return SwapAvailableAmountKt.availableAmountRestart(this.modifier, this.text, this.changedFlags, this.defaultFlags, composer5, changed5);
            case 5:
                q1.m_2 composer6 = (q1.m_2) composerArg;
                int changed6 = (Integer) changedArg;
                return OpenTradeStatusButtonKt.statusButtonRestart(this.modifier, this.text, this.changedFlags, this.defaultFlags, composer6, changed6);
            // Reached by variant 6 and by every unmatched value, negatives included.
            default:
                q1.m_2 composer7 = (q1.m_2) composerArg;
                int changed7 = (Integer) changedArg;
                return OpenTradeWarningDialogKt.warningDialogRestart(this.modifier, this.text, this.changedFlags, this.defaultFlags, composer7, changed7);
        }
    }
}
