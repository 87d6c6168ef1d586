/*
 * Binds a FilterState to one of two filter bar row functions: kind 0 selects the first row and any
 * other value the second. invoke casts its three arguments to c2_2, m_2 and Integer and passes
 * them after the bound state.
 */
package com.jalrivio.android.trade.trades;

import com.jalrivio.shared.features.trade.ui.trades.FilterState;

import q0.c2_2;

import q1.m_2;

import wh.n;

// Dispatches to one of two filter row lambdas, chosen by kind.
public final class TradesFilterBarLambda implements n {
    public final FilterState state;
    public final int kind;

    public TradesFilterBarLambda(FilterState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return TradesFilterBarKt.firstFilterRowContent(this.state, (c2_2) obj, (m_2) obj2, (Integer) obj3);
            default:
                return TradesFilterBarKt.secondFilterRowContent(this.state, (c2_2) obj, (m_2) obj2, (Integer) obj3);
        }
    }
}
