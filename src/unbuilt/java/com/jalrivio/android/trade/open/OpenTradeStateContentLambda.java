/*
 * Packs one open-trade state, an onEvent callback, a y8_2 host and an index into a two-argument
 * callable, so that these values can later be handed to one of two rendering functions. The
 * constructor that is called sets kind. The (state, host, function, int) order sets 0 and the
 * (state, function, host, int) order sets 1. invoke forwards the captured values together with its
 * m_2 argument and its unboxed Integer argument.
 */
package com.jalrivio.android.trade.open;

import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.y8_2;

import q1.m_2;

public final class OpenTradeStateContentLambda implements Function2 {
    // selects the lambda body run by invoke
    public final int kind;

    public OpenTradeStateContentLambda(OpenTradeContract.State state, y8_2 host, Function1 function1, int i) {
        this.kind = 0;
        this.state = state;
        this.host = host;
        this.onEvent = function1;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 draws the open-trade screen content. Default is reached only for kind 1, because
        // no constructor sets any other value, and it draws the chat content item.
        switch (this.kind) {
            case 0:
                // The second argument must be a non-null Integer, because unboxing a null throws
                // before either function runs.
                return OpenTradeScreenKt.openTradeStateContent(this.state, this.onEvent, this.host, this.index, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return ChatContentKt.chatContentItem(this.state, this.onEvent, this.host, this.index, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    public OpenTradeStateContentLambda(OpenTradeContract.State state, Function1 function1, y8_2 host, int i) {
        this.kind = 1;
        this.state = state;
        this.onEvent = function1;
        this.host = host;
        this.index = i;
    }

    public final OpenTradeContract.State state;
    public final y8_2 host;
    public final Function1 onEvent;
    public final int index;
}
