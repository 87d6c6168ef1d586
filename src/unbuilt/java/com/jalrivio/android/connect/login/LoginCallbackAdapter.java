/*
 * Turns a one-argument call into one of four login-screen handlers chosen by kind, passing the
 * stored callback along with the argument cast to the type that handler expects.
 */
package com.jalrivio.android.connect.login;

import com.jalrivio.shared.domain.auth.GoogleSignInResult;

import kotlin.jvm.functions.Function1;

public final class LoginCallbackAdapter implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final Function1 callback;

    public LoginCallbackAdapter(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o) {
        // Kinds 0, 1 and 2 take their own branch; kind 3 and any out-of-range value, such as 7 or
        // -1, fall to the password handler, and a wrongly typed argument throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return LoginScreenKt$SocialSignInButtons$1$1$1$1.handleGoogleSignInResult(this.callback, (GoogleSignInResult) o);
            case 1:
                return LoginScreenKt.onCheckboxChanged(this.callback, ((Boolean) o).booleanValue());
            case 2:
                return LoginScreenKt.onEmailTyped((String) o, this.callback);
            default:
                return LoginScreenKt.onPasswordTyped((String) o, this.callback);
        }
    }
}
