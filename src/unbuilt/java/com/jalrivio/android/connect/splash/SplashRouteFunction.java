/*
 * Turns one of two calls into a one-argument function; captured is typed Object because its real
 * type depends on kind, a q_2 for kind 0 and a Function1 otherwise, so a mismatched pair fails
 * with ClassCastException only when invoke() runs.
 */
package com.jalrivio.android.connect.splash;

import kotlin.jvm.functions.Function1;

import app.navigation.i0_2;
import app.navigation.q_2;

public final class SplashRouteFunction implements Function1 {
    // Selects which captured call invoke() runs.
    public final int kind;
    public final Object captured;

    public SplashRouteFunction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SplashRoute.clearBackStackAction((q_2) this.captured, (i0_2) obj);
            default:
                return SplashScreenKt.onPermissionResultEntry((Function1) this.captured, (Boolean) obj);
        }
    }
}
