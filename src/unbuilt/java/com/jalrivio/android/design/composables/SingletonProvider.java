/*
 * Chooses between two zero-argument lambdas by kind: 0 runs the snackbar status state lambda, and
 * any other value runs the link text one.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;

public final class SingletonProvider implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;

    /**
     * Nothing is captured, so kind alone decides the target, and it is not range checked.
     */
    public SingletonProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return M3SnackbarsKt.rememberSnackBarStatusState$lambda$1();
            default:
                return LinkTextKt.LinkText$lambda$0();
        }
    }
}
