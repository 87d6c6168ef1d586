/*
 * Captures a withdraw State, a v1_2 value and a Function1 callback. On each two-argument call it
 * forwards all three, together with the m_2 first argument and the unboxed Integer second
 * argument, to one WithdrawScreenKt function chosen by the index. Every branch receives the same
 * three captured values, so only the index decides which of the four functions runs and what it
 * returns.
 */
package com.jalrivio.android.wallet.withdraw;

import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.v1_2;

import q1.m_2;

public final class WithdrawScreenLambda implements Function2 {
    public final int index;
    public final WithdrawContract.State state;
    public final v1_2 scaffoldState;
    public final Function1 callback;

    public WithdrawScreenLambda(WithdrawContract.State state, v1_2 scaffoldState, Function1 callback, int index) {
        this.index = index;
        this.state = state;
        this.scaffoldState = scaffoldState;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        WithdrawContract.State state = this.state;
        v1_2 scaffoldState = this.scaffoldState;
        Function1 callback = this.callback;
        m_2 composer = (m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Index 0 runs step1Content, 1 runs feesContent$lambda$26 and 2 runs step2Content. Index 3
        // and any other value, such as 7 or -1, run step4Content.
        switch (index) {
            case 0:
                return WithdrawScreenKt.step1Content(state, scaffoldState, callback, composer, intValue);
            case 1:
                return WithdrawScreenKt.feesContent$lambda$26(state, scaffoldState, callback, composer, intValue);
            case 2:
                return WithdrawScreenKt.step2Content(state, scaffoldState, callback, composer, intValue);
            default:
                return WithdrawScreenKt.step4Content(state, scaffoldState, callback, composer, intValue);
        }
    }
}
