/*
 * Forwards a captured Function1 and state object, plus the composer and Integer flags from invoke,
 * to one of four targets. The int given last to the constructor picks the target.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.wallet.withdraw.WithdrawInfoContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.b1_2;
import q1.m_2;

public final class ComposerDispatch2Pair implements Function2 {
    public final int captured;

    public final Function1 callback;

    public final b1_2 state;

    public ComposerDispatch2Pair(Function1 callback, b1_2 arg2, int action) {
        this.captured = action;
        this.callback = callback;
        this.state = arg2;
    }

    @Override
    public final Object invoke(Object argument, Object argument2) {
        int tag = captured;
        m_2 composer = (m_2) argument;
        // Null or non-Integer flags fail here, before the switch, whatever the action.
        int flags = (Integer) argument2;
        switch (tag) {
            case 0: return AccountDetailsContentKt.runThemeDropdownContent(callback, state, composer, flags);
            case 1: return AttachmentSheetKt.documentPickerRow(callback, state, composer, flags);
            case 2: return WithdrawInfoContentKt.withdrawInfoContent(callback, state, composer, flags);
            // Every action other than 0, 1 or 2, including negatives, reaches
            // withdrawInfoContentAlt.
            default: return WithdrawInfoContentKt.withdrawInfoContentAlt(callback, state, composer, flags);
        }
    }
}
