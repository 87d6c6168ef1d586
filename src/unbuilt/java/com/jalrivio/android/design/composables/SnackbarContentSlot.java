/*
 * Captures all arguments of an error or success snackbar text composable, so it can be rerun as a
 * Function2. Kind 0 targets the error text and any other value the success text. Each target
 * receives the seven captured values followed by the two call arguments.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function2;

import app.ui.compose.r8;
import app.ui.compose.y8_2;

public final class SnackbarContentSlot implements Function2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final String message;
    public final y8_2 state;
    public final String detail;
    public final r8 options;
    public final Object extra;
    public final int changed;
    public final int defaults;

    /**
     * Both kinds use the same fields in the same order, so only kind changes which function runs.
     * changed and defaults are passed through exactly as given.
     */
    public SnackbarContentSlot(String message, y8_2 state, String detail, r8 options, Object extra, int changed, int defaults, int kind) {
        this.kind = kind;
        this.message = message;
        this.state = state;
        this.detail = detail;
        this.options = options;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second call argument is forwarded still boxed as an Integer.
                return M3SnackbarsKt.recomposeDisplayErrorText(this.message, this.state, this.detail, this.options, this.extra, this.changed, this.defaults, (q1.m_2) obj, (Integer) obj2);
            default:
                return M3SnackbarsKt.recomposeDisplaySuccessText(this.message, this.state, this.detail, this.options, this.extra, this.changed, this.defaults, (q1.m_2) obj, (Integer) obj2);
        }
    }
}
