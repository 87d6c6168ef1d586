/*
 * Defers one of two snackbar state lambdas, each given the captured value when invoke runs. Kind 0
 * runs the error status state lambda, and any other kind runs the snackbar status state lambda.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;

public final class SnackbarSupplier implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object value;

    /**
     * value is stored as a plain Object, and each target lambda takes it directly.
     */
    public SnackbarSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return M3SnackbarsKt.rememberErrorStatusState$lambda$2(this.value);
            default:
                return M3SnackbarsKt.rememberSnackBarStatusState$lambda$0(this.value);
        }
    }
}
