/*
 * Wraps one captured composable slot so the custom text field can pass it on as a decorated
 * leading icon, trailing icon, label or placeholder, as chosen by the case number.
 */
package com.jalrivio.android.design.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Composable lambdas that wrap a captured composable slot, selected by {@link #classId}. */
public final class CustomTextFieldFunction2 implements Function2 {
    /**
     * Despite the name, this one slot is passed to all four decorators, not only the leading icon
     * one.
     */
    public final Function2 $leadingIcon;
    /**
     * 0 selects the leading icon, 1 the trailing icon and 2 the label; any other value selects the
     * placeholder.
     */
    public final int classId;

    public CustomTextFieldFunction2(int i, Function2 function2) {
        this.classId = i;
        this.$leadingIcon = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object p2) {
        switch (this.classId) {
            case 0:
                return CustomTextFieldKt.decoratedLeadingIcon(this.$leadingIcon, (Composer) composer, ((Integer) p2).intValue());
            case 1:
                return CustomTextFieldKt.decoratedTrailingIcon(this.$leadingIcon, (Composer) composer, ((Integer) p2).intValue());
            case 2:
                return CustomTextFieldKt.decoratedLabel(this.$leadingIcon, (Composer) composer, ((Integer) p2).intValue());
            default:
                return CustomTextFieldKt.decoratedPlaceholder(this.$leadingIcon, (Composer) composer, ((Integer) p2).intValue());
        }
    }
}
