/*
 * One-argument handler that calls one of eight register-screen routines with the stored callback.
 * The argument is cast to GoogleSignInResult for kind 0, to String for kinds 1 and 3 to 6, and to
 * Boolean otherwise.
 */
package com.jalrivio.android.connect.register;

import com.jalrivio.shared.domain.auth.GoogleSignInResult;

import kotlin.jvm.functions.Function1;

public final class RegisterSignInCallback implements Function1 {
    public final Function1 callback;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    public RegisterSignInCallback(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o) {
        // The String handlers take the text first and the callback second, while the Boolean
        // handlers take the callback first, so the argument order changes between branches.
        switch (this.kind) {
            case 0:
                return RegisterScreenKt$SocialSignInButtons$1$1$1$1.handleGoogleSignInResult(this.callback, (GoogleSignInResult) o);
            case 1:
                return RegisterScreenKt.onReferralCodeTyped((String) o, this.callback);
            case 2:
                return RegisterScreenKt.onTermsCheckboxChanged(this.callback, ((Boolean) o).booleanValue());
            case 3:
                return RegisterScreenKt.onReferralCodeSectionTyped((String) o, this.callback);
            case 4:
                return RegisterScreenKt.onEmailTyped((String) o, this.callback);
            case 5:
                return RegisterScreenKt.onUsernameTyped((String) o, this.callback);
            case 6:
                return RegisterScreenKt.onPasswordTyped((String) o, this.callback);
            default:
                // Kind 7 and any out-of-range kind come here; a null argument throws
                // NullPointerException on booleanValue.
                return RegisterScreenKt.onTermsAcceptedEvent(this.callback, ((Boolean) o).booleanValue());
        }
    }
}
