/*
 * Stores a q_2 value, an open-trade state, its onEvent callback and two ints. On each two-argument
 * call it forwards all five, in that order, to the typing field, to the open-trade details content
 * or to the open-trade states content. The constructor's last parameter is the kind and is kept
 * apart from the two forwarded ints, so index and flags never change which function runs.
 */
package com.jalrivio.android.trade.open.chat;

import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.android.trade.open.states.OpenTradeStatesContentKt;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;

import g2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ChatTypingLambda implements Function2 {
    // selects the lambda body run by invoke
    public final int kind;

    public ChatTypingLambda(q_2 modifier, OpenTradeContract.State state, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.client = modifier;
        this.state = state;
        this.onEvent = function1;
        this.index = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 picks the typing field and 1 the details content. Any other value, such as 2,
        // picks the states content.
        switch (this.kind) {
            case 0:
                return TypingFieldKt.typingFieldContent(this.client, this.state, this.onEvent, this.index, this.flags, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return OpenTradeDetailsContentKt.openTradeDetailsContent(this.client, this.state, this.onEvent, this.index, this.flags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return OpenTradeStatesContentKt.openTradeStatesContent(this.client, this.state, this.onEvent, this.index, this.flags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Passed first, ahead of the state, to whichever of the three functions runs.
     */
    public final q_2 client;
    public final OpenTradeContract.State state;
    public final Function1 onEvent;
    public final int index;
    public final int flags;
}
