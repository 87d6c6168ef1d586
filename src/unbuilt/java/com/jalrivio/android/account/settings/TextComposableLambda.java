/*
 * Replays one of four composable calls that take a text and an int. kind picks which one, and the
 * int to is passed through unchanged. The raw changed flags are forwarded to whichever wrapper is
 * chosen.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.account.verification.info.NameTagKt;
import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambdas taking a single text argument; {@code kind} selects which call is made.
 */
public final class TextComposableLambda implements Function2 {
    public final int kind;
    public final String tag;
    public final int to;

    public TextComposableLambda(final String tag, final int to, final int kind) {
        this.kind = kind;
        this.tag = tag;
        this.to = to;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        final q1.m_2 composer2 = (q1.m_2) composer;
        // changed is unboxed before the switch, so a null value fails for every kind, not just one
        // branch.
        final int changedFlags = (Integer) changed;
        switch (kind) {
            case 0:
                return AccountDetailsContentKt.appThemeDropDownMenuContentWrapper(this.tag, this.to, composer2,
                        changedFlags);
            case 1:
                return NameTagKt.nameTagWrapper(this.tag, this.to, composer2, changedFlags);
            case 2:
                return WithdrawInfoContentKt.withdrawInfoTextWrapper(this.tag, this.to, composer2, changedFlags);
            // kind 3 and any other value outside 0 to 2 render the open-trade section title.
            default:
                return OpenTradeDetailsContentKt.sectionTitleAt(this.tag, this.to, composer2, changedFlags);
        }
    }
}
