/*
 * Captures the date picker state once. On each call with a composer and an int, it renders the
 * title, the headline or the main content for that state.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.ui.compose.k3_2;

/** Date picker composable lambdas that capture the picker state, selected by {@link #classId}. */
public final class DatePickerFunction2 implements Function2 {
    /**
     * 0 selects the title and 1 the headline; any other value renders the content.
     */
    public final int classId;
    public final k3_2 $state;

    public DatePickerFunction2(k3_2 state, int i) {
        this.classId = i;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object p2) {
        switch (this.classId) {
            case 0:
                // The same stored state is passed on every call, so all three parts read one
                // shared state object.
                return DatePickerKt.datePickerTitle(this.$state, (Composer) composer, ((Integer) p2).intValue());
            case 1:
                return DatePickerKt.datePickerHeadline(this.$state, (Composer) composer, ((Integer) p2).intValue());
            default:
                return DatePickerKt.datePickerContent(this.$state, (Composer) composer, ((Integer) p2).intValue());
        }
    }
}
