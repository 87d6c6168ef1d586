/*
 * Binds a VerificationInfoContract.State, an event callback and an int flags value into a
 * two-argument Kotlin function. invoke adds the caller's m_2 and unboxed int and sends all five
 * values to one of two content builders chosen by classId.
 */
package com.jalrivio.android.account.verification.info;

import com.jalrivio.android.account.verification.info.composables.PersonalDetailsInfoKt;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class StateActionLambda implements Function2 {
    /**
     * 0 selects VerificationGenerateContentLayout, and every other value selects
     * personalDetailsInfoScope.
     */
    public final int classId;
    public final VerificationInfoContract.State state;
    public final Function1 onEvent;
    public final int flags;

    /**
     * flags comes before the selector here. For example, new StateActionLambda(s, cb, 0, 1) stores
     * flags 0 and routes to personalDetailsInfoScope.
     */
    public StateActionLambda(VerificationInfoContract.State state, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.state = state;
        this.onEvent = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        VerificationInfoContract.State state = this.state;
        Function1 function1 = this.onEvent;
        int i2 = this.flags;
        m_2 composer = (m_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                return VerificationInfoScreenKt.VerificationGenerateContentLayout(state, function1, i2, composer, intValue);
            default:
                return PersonalDetailsInfoKt.personalDetailsInfoScope(state, function1, i2, composer, intValue);
        }
    }
}
