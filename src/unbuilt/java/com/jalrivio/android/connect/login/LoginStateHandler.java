/*
 * Connects a b1_2 state holder to a login text-field callback, passing it with the z argument to
 * the password-field helper for variant 0 and to the email-password form helper otherwise.
 */
package com.jalrivio.android.connect.login;

import kotlin.jvm.functions.Function1;

import l2.z;

import q1.b1_2;

public final class LoginStateHandler implements Function1 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    public final b1_2 state;

    public LoginStateHandler(b1_2 state, int n) {
        this.variant = n;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        // Both branches cast the argument to l2.z, so the same argument type is required whichever
        // variant is chosen.
        switch (this.variant) {
            case 0:
                return LoginScreenKt.passwordTextFieldRecompose$lambda$11$lambda$10(this.state, (z)object);
            default:
                return LoginScreenKt.emailPasswordFormRecompose$lambda$5$lambda$4(this.state, (z)object);
        }
    }
}
