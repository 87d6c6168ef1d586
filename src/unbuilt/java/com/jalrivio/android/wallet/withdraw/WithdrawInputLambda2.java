/*
 * Holds a withdraw State and a case index so that a two-argument call can be forwarded to one of
 * two WithdrawInputContentKt helpers. Index 0 picks WithdrawInputContent$lambda$0, and every other
 * value picks $lambda$1.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class WithdrawInputLambda2 implements Function2 {
    public final int index;
    public final WithdrawContract.State state;

    public WithdrawInputLambda2(WithdrawContract.State state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        WithdrawContract.State state = this.state;
        m_2 composer = (m_2) composerArg;
        // The second argument must be a boxed Integer. A null throws NullPointerException and any
        // other type throws ClassCastException, in both cases before a branch runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (index) {
            case 0:
                return WithdrawInputContentKt.WithdrawInputContent$lambda$0(state, composer, intValue);
            default:
                return WithdrawInputContentKt.WithdrawInputContent$lambda$1(state, composer, intValue);
        }
    }
}
