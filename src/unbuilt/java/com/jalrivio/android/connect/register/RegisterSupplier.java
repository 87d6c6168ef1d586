/*
 * No-argument action that hands the stored callback to one of four register-screen routines:
 * submit for kind 0, login for 1, terms denied for 2, and Apple sign-in for kind 3 or any other
 * value.
 */
package com.jalrivio.android.connect.register;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegisterSupplier implements Function0 {
    public final Function1 callback;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    public RegisterSupplier(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RegisterScreenKt.onRegisterSubmitted(this.callback);
            case 1:
                return RegisterScreenKt.onLoginClicked(this.callback);
            case 2:
                return RegisterScreenKt.onTermsDenied(this.callback);
            default:
                // Any kind outside 0 to 2, including negative values, starts Apple sign-in here.
                return RegisterScreenKt.onAppleSignInClicked(this.callback);
        }
    }
}
