/*
 * Adapts three positional arguments into one of two SwapScreenKt calls, each of which also
 * receives the captured swap state, balance and callback. Variant 0 selects the item form and any
 * other value the padding form.
 */
package com.jalrivio.android.trade;

import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.features.swap.ui.SwapContract;

import kotlin.jvm.functions.Function1;

import q0.t1_2;

import q1.m_2;

import s0.d_2;

import wh.n;

public final class SwapScreenContent implements n {
    public final int variant;
    public final Function1 callback;
    public final Balance balance;
    public final SwapContract.State state;

    public SwapScreenContent(SwapContract.State state, Balance balance, Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
        this.balance = balance;
        this.state = state;
    }

    @Override // wh.n
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed and the second cast to m_2 before the switch, so a null or
        // wrongly typed value fails the same way for both variants.
        int intValue = ((Integer) obj3).intValue();
        m_2 composer = (m_2) obj2;
        switch (this.variant) {
            case 0:
                // Only the first argument's cast depends on the branch: d_2 here and t1_2 below,
                // and a mismatched pairing throws ClassCastException.
                return SwapScreenKt.relaySwapContentItem(this.state, this.balance, this.callback, (d_2) obj, composer, intValue);
            default:
                return SwapScreenKt.relaySwapContentPadding(this.state, this.balance, this.callback, (t1_2) obj, composer, intValue);
        }
    }
}
