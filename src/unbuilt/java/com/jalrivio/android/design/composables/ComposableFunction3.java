/*
 * Holds one captured value and a case number. On invoke it forwards that value and the three call
 * arguments to the matching composable in the date picker, disclaimer, snackbar or pin keyboard
 * code.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import app.ui.compose.k3_2;
import app.ui.compose.q8;

import q0.c2_2;

/** Three-argument composable lambdas that capture one value, selected by {@link #classId}. */
public final class ComposableFunction3 implements wh.n {
    /**
     * Chosen by the caller; 0 to 2 pick their own branches, and any other value, negative
     * included, reaches the pin keyboard row.
     */
    public final int classId;
    public final Object captured;

    public ComposableFunction3(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.classId) {
            case 0:
                // The third argument must be a non-null Integer, because unboxing null throws
                // NullPointerException before the target runs.
                return DatePickerKt.datePickerBlockContent((k3_2) this.captured, (q0.x) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return DisclaimerKt.disclaimerActionRow((DisclaimerAction) this.captured, (c2_2) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return M3SnackbarsKt.snackbarsWithControllerContent((Function1) this.captured, (q8) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return PinKeyboardKt.pinKeyboardExtraButtonRow((PinKeyboardExtraButton) this.captured, (c2_2) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
