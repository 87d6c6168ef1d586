/*
 * Picks one of two composable singletons of the two-line outlined text field by case number and
 * runs it with the composer and the int passed to invoke.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Dispatches to one of the two-line text field singleton lambdas, selected by {@link #classId}. */
public final class TwoLinesTextFieldInvoker implements Function2 {
    /**
     * 0 runs the error text; any other value runs the preview label.
     */
    public final int classId;

    public TwoLinesTextFieldInvoker(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.errorText((Composer) p1, ((Integer) p2).intValue());
            default:
                return ComposableSingletons$TwoLinesOutlinedTextFieldKt.previewLabel((Composer) p1, ((Integer) p2).intValue());
        }
    }
}
