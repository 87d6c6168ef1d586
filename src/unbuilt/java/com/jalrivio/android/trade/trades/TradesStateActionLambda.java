/*
 * Captures a TradesContract.State, a flags int and an onChange callback so a composable can be
 * called again with the same inputs. The first constructor sets kind 0, which reruns the filter
 * bar; the second sets kind 1, which reruns the trades content. The m_2 and changed values arrive
 * fresh at each invoke.
 */
package com.jalrivio.android.trade.trades;

import com.jalrivio.shared.features.trade.ui.trades.TradesContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

// Re-invokes a state-bound composable; the constructor used selects which one.
public final class TradesStateActionLambda implements Function2 {
    public final Function1 onChange;
    /**
     * Stays fixed for the instance and is passed to the target next to the changed value that
     * arrives with each call.
     */
    public final int updateChangedFlags;
    public final TradesContract.State state;
    public final int kind;

    public TradesStateActionLambda(TradesContract.State state, int updateChangedFlags, Function1 onChange) {
        this.kind = 0;
        this.state = state;
        this.updateChangedFlags = updateChangedFlags;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        m_2 composer = (m_2) p0;
        int changed = (Integer) p1;
        switch (kind) {
            case 0:
                return TradesFilterBarKt.recomposeFilterBar(this.state, this.updateChangedFlags, this.onChange, composer, changed);
            default:
                return TradesScreenKt.recomposeTradesContent(this.state, this.updateChangedFlags, this.onChange, composer, changed);
        }
    }

    /**
     * Both constructors take the same three values; only the parameter order differs, and that
     * order alone decides the kind.
     */
    public TradesStateActionLambda(TradesContract.State state, Function1 onChange, int updateChangedFlags) {
        this.kind = 1;
        this.state = state;
        this.onChange = onChange;
        this.updateChangedFlags = updateChangedFlags;
    }
}
