/*
 * Two-argument function that hands the stored passcode state and callback, with both call
 * arguments, to one of two passcode screen routines: the content body for kind 0, the state lambda
 * for any other kind.
 */
package com.jalrivio.android.connect.passcode;

import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class PasscodeContentLambda implements Function2 {
    public final PasscodeContract.State state;
    public final Function1 callback;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * kind is assigned first but comes last in the parameter list, after state and the callback.
     */
    public PasscodeContentLambda(PasscodeContract.State state, Function1 function1, int i) {
        this.kind = i;
        this.state = state;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Converts both arguments before the switch so both branches share them; a null or
        // non-Integer second argument throws before either routine runs.
        int i = this.kind;
        m_2 composer = (m_2) o;
        int intValue = ((Integer) o2).intValue();
        switch (i) {
            case 0:
                return PasscodeScreenKt.relayPasscodeContentBody(this.state, this.callback, composer, intValue);
            default:
                return PasscodeScreenKt.relayPasscodeContentStateLambda(this.state, this.callback, composer, intValue);
        }
    }
}
