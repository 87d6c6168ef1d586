/*
 * Captures an open-trade state and its onEvent callback so that a two-argument call can draw one
 * of three views of that state. The constructor's int is stored as kind. Kind 0 selects the chat
 * state content, 1 the chat state section, and any other value the trade states body. Each
 * function receives the captured pair, then the m_2 argument and the unboxed Integer.
 */
package com.jalrivio.android.trade.open.chat;

import com.jalrivio.android.trade.open.states.OpenTradeStatesContentKt;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ChatStateLambda implements Function2 {
    // selects the lambda body run by invoke
    public final int kind;

    public ChatStateLambda(OpenTradeContract.State state, Function1 function1, int i) {
        this.kind = i;
        this.state = state;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws on unboxing, before any of the three functions runs.
        switch (this.kind) {
            case 0:
                return ChatContentKt.chatStateContent(this.state, this.onEvent, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return ChatContentKt.chatStateSection(this.state, this.onEvent, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return OpenTradeStatesContentKt.openTradeStatesBody(this.state, this.onEvent, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    public final OpenTradeContract.State state;
    public final Function1 onEvent;
}
