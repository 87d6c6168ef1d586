/*
 * Captures an open-trade state and its onEvent callback in a three-argument callable whose kind
 * comes straight from the constructor's int. invoke casts its arguments and forwards them, with
 * the captured pair, to the animated content, to the animated details or to the details column.
 */
package com.jalrivio.android.trade.open;

import com.jalrivio.android.trade.open.details.OpenTradeDetailsContentKt;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;

import app.anim.e0_2;

import kotlin.jvm.functions.Function1;

import q0.t1_2;

import q1.m_2;

import wh.n;

public final class OpenTradeStateLambda implements n {
    // selects the lambda body run by invoke
    public final int kind;

    public OpenTradeStateLambda(OpenTradeContract.State state, Function1 function1, int i) {
        this.kind = i;
        this.state = state;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 and 1 expect an e0_2 first argument. Any other kind, such as 2 or 5, falls to
        // the details column and expects a t1_2 instead, so a mismatched argument throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return OpenTradeScreenKt.openTradeAnimatedContent(this.state, this.onEvent, (e0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return OpenTradeScreenKt.openTradeAnimatedDetails(this.state, this.onEvent, (e0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                return OpenTradeDetailsContentKt.openTradeDetailsColumn(this.state, this.onEvent, (t1_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }

    public final OpenTradeContract.State state;
    public final Function1 onEvent;
}
