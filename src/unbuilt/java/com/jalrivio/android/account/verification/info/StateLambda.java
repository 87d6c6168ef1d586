/*
 * Holds a VerificationInfoContract.State and an event callback as a two-argument Kotlin function.
 * Each invoke casts the first argument to m_2, unboxes the second to an int, and passes the four
 * values to either VerificationTitleBar or ProceedButton.
 */
package com.jalrivio.android.account.verification.info;

import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class StateLambda implements Function2 {
    /**
     * 0 selects VerificationTitleBar and any other value selects ProceedButton. Unlike
     * StateActionLambda, this class stores no flags of its own to forward.
     */
    public final int classId;
    public final VerificationInfoContract.State state;
    public final Function1 onEvent;

    public StateLambda(VerificationInfoContract.State state, Function1 function1, int i) {
        this.classId = i;
        this.state = state;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        VerificationInfoContract.State state = this.state;
        Function1 function1 = this.onEvent;
        m_2 composer = (m_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                return VerificationInfoScreenKt.VerificationTitleBar(state, function1, composer, intValue);
            default:
                return VerificationInfoScreenKt.ProceedButton(state, function1, composer, intValue);
        }
    }
}
