/*
 * Stores three captured values. When invoked with a composer and an int, it builds either the date
 * picker button row or a disclaimer layout, depending on the case number.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import gh.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.k3_2;

/** Composable lambdas for the date picker buttons and the disclaimer layout, selected by {@link #classId}. */
public final class DatePickerDisclaimerFunction2 implements Function2 {
    public final int classId;
    /**
     * All three fields are cast differently in each branch: to Function1, k3_2 and Function0 for
     * case 0, and to three wh.n values otherwise, so the caller must pass objects that match the
     * number it chooses.
     */
    public final g_2 $action;
    public final Object $borderColor;
    public final g_2 $borderColorAnimDuration;

    public DatePickerDisclaimerFunction2(g_2 function, Object obj, g_2 function2, int i) {
        this.classId = i;
        this.$action = function;
        this.$borderColor = obj;
        this.$borderColorAnimDuration = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            // An object that does not match this case fails with ClassCastException here, not at
            // construction.
            case 0:
                return DatePickerKt.datePickerButtons((Function1) this.$action, (k3_2) this.$borderColor, (Function0) this.$borderColorAnimDuration, (Composer) p1, ((Integer) p2).intValue());
            default:
                return DisclaimerKt.disclaimerLayout((wh.n) this.$action, (wh.n) this.$borderColor, (wh.n) this.$borderColorAnimDuration, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
