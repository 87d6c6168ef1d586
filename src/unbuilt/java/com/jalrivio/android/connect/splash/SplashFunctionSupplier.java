/*
 * Wraps one captured Function1 as a no-argument callback: each invoke() hands that same function
 * to one of four static targets picked by kind, with kind 3 and any other value, negatives
 * included, taking the last one.
 */
package com.jalrivio.android.connect.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SplashFunctionSupplier implements Function0 {
    // Selects which captured call invoke() runs.
    public final int kind;
    public final Function1 function;

    /**
     * Arguments come function first and kind second, the reverse of SplashComposableFunction's
     * constructor.
     */
    public SplashFunctionSupplier(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the target's result as is, without the Unit-typed local the other
                // branches use.
                return SplashScreenKt$NotificationsPermissionDialogs$3$1.invokeDialogCallback(this.function);
            case 1:
                Unit onRetryClickedEntry = SplashScreenKt.onRetryClickedEntry(this.function);
                return onRetryClickedEntry;
            case 2:
                Unit onLoginClickedEntry = SplashScreenKt.onLoginClickedEntry(this.function);
                return onLoginClickedEntry;
            default:
                Unit onRegisterClickedEntry = SplashScreenKt.onRegisterClickedEntry(this.function);
                return onRegisterClickedEntry;
        }
    }
}
