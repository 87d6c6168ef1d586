/*
 * Wraps one of three no-argument calls whose single captured value has a different type per kind:
 * a b1_2 for 0, a SystemSplashManager for 1 and a SplashInput for any other value. The cast
 * happens on each invoke(), so a wrong pairing throws ClassCastException then rather than at
 * construction, and a null captured value passes the cast unchanged.
 */
package com.jalrivio.android.connect.splash;

import com.jalrivio.shared.domain.navigation.connect.SplashInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q1.b1_2;

public final class SplashSupplier implements Function0 {
    // Selects which captured call invoke() runs.
    public final int kind;
    public final Object captured;

    public SplashSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SplashScreenKt$NotificationsPermissionDialogs$3$1.updateDialogState((b1_2) this.captured);
            case 1:
                Unit notifyLogoRevealedEntry = SplashScreenKt.notifyLogoRevealedEntry((SystemSplashManager) this.captured);
                return notifyLogoRevealedEntry;
            default:
                Unit splashInputParametersEntry = SplashScreenKt.splashInputParametersEntry((SplashInput) this.captured);
                return splashInputParametersEntry;
        }
    }
}
