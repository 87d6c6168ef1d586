/*
 * Defers one of three single-value calls until invoke runs. Kind 0 computes a prefetch buffer from
 * an s2_2, kind 1 sends a pin keyboard key click to a Function1, and the default applies a text
 * field state change to a b1_2.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import q1.b1_2;
import q1.s2_2;

public final class ZeroArgProvider implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object value;

    /**
     * value must match the kind, an s2_2 for 0, a Function1 for 1 and a b1_2 otherwise, or invoke
     * throws ClassCastException.
     */
    public ZeroArgProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PagingListStateKt$withPaging$1$1$1.computePrefetchBuffer$lambda$4((s2_2) this.value);
            case 1:
                return PinKeyboardKt.onKeyClick((Function1) this.value);
            default:
                return TextFieldsKt.onFieldStateChange((b1_2) this.value);
        }
    }
}
