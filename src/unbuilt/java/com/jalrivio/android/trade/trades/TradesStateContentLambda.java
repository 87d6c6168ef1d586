/*
 * Binds a TradesContract.State to four three-argument functions: kinds 0 and 1 call the filter
 * bar's state rows, 2 the trades content item and any other value the trades content indicator.
 */
package com.jalrivio.android.trade.trades;

import com.jalrivio.shared.features.trade.ui.trades.TradesContract;

import app.anim.e0_2;

import q0.c2_2;

import q1.m_2;

import wh.n;

// Dispatches to one of several state-bound content lambdas, chosen by kind.
public final class TradesStateContentLambda implements n {
    public final int kind;
    public final TradesContract.State state;

    public TradesStateContentLambda(int kind, TradesContract.State state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The expected type of p0 depends on kind: c2_2 for the two rows, s0.d_2 for the item and
        // e0_2 for the indicator, so a mismatched argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return TradesFilterBarKt.firstStateRowContent(this.state, (c2_2) p0, (m_2) p1, (Integer) p2);
            case 1:
                return TradesFilterBarKt.secondStateRowContent(this.state, (c2_2) p0, (m_2) p1, (Integer) p2);
            case 2:
                return TradesScreenKt.tradesContentItem(this.state, (s0.d_2) p0, (m_2) p1, (Integer) p2);
            default:
                return TradesScreenKt.tradesContentIndicator(this.state, (e0_2) p0, (m_2) p1, (Integer) p2);
        }
    }
}
