/*
 * Gives the login screen seven no-argument callbacks from one class. Each instance holds the
 * screen's event sink and a variant, and invoke passes the sink to the helper with the matching
 * LoginScreen$lambda suffix, returning its result.
 */
package com.jalrivio.android.connect.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginScreenAction implements Function0 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    public final Function1 onEvent;

    /**
     * The sink comes first and the variant second, the same order as AccountVerifiedNavAction.
     */
    public LoginScreenAction(Function1 function1, int n) {
        this.variant = n;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        // The variant equals the helper's suffix for 0 to 5; 6 and every out-of-range value, such
        // as 7 or -1, reach LoginScreen$lambda$6.
        switch (this.variant) {
            case 0:
                return LoginScreenKt.LoginScreen$lambda$0(this.onEvent);
            case 1:
                return LoginScreenKt.LoginScreen$lambda$1(this.onEvent);
            case 2:
                return LoginScreenKt.LoginScreen$lambda$2(this.onEvent);
            case 3:
                return LoginScreenKt.LoginScreen$lambda$3(this.onEvent);
            case 4:
                return LoginScreenKt.LoginScreen$lambda$4(this.onEvent);
            case 5:
                return LoginScreenKt.LoginScreen$lambda$5(this.onEvent);
            default:
                return LoginScreenKt.LoginScreen$lambda$6(this.onEvent);
        }
    }
}
