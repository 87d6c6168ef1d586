/*
 * Binds one captured value to a one-argument callback. Kind 0 hands a Function0 to the link text
 * tap handler. Any other kind passes a String, together with the call argument, to the pin dots
 * semantics builder.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import o3.c0_2;

public final class ArgBoundFunction1 implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object value;

    /**
     * value must match the kind, a Function0 for 0 and a String otherwise, or invoke throws
     * ClassCastException.
     */
    public ArgBoundFunction1(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LinkTextKt$LinkText$2$1.onTap((Function0) this.value, (m2.b_2) obj);
            default:
                return PinDotsKt.pinDotsSemantics((String) this.value, (c0_2) obj);
        }
    }
}
