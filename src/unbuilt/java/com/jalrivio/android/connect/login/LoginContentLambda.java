/*
 * Two-argument function that sends its stored modifier, callback and two int values, plus both
 * call arguments, to the social sign-in buttons recompose routine of the login screen (kind 0) or
 * the register screen (any other kind).
 */
package com.jalrivio.android.connect.login;

import com.jalrivio.android.connect.register.RegisterScreenKt;

import g2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class LoginContentLambda implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final q_2 modifier;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * Parameters arrive in a different order from the fields: i becomes changed, i2 becomes
     * defaults, and kind comes last, so callers must keep that order.
     */
    public LoginContentLambda(q_2 modifier, Function1 function1, int i, int i2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.callback = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed with intValue, so null or a non-Integer throws
                // before the routine runs.
                return LoginScreenKt.socialSignInButtonsRecompose(this.modifier, this.callback, this.changed, this.defaults, (m_2) o, ((Integer) o2).intValue());
            default:
                return RegisterScreenKt.socialSignInButtonsRecompose(this.modifier, this.callback, this.changed, this.defaults, (m_2) o, ((Integer) o2).intValue());
        }
    }
}
