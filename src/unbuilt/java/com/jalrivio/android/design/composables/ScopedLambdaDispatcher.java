/*
 * Shares one b1_2 between two one-argument callbacks. Kind 0 handles blur text events, and any
 * other kind handles the link text layout result.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function1;

import q1.b1_2;

public final class ScopedLambdaDispatcher implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final b1_2 state;

    /**
     * The stored state is handed to the selected handler on every call, together with that call's
     * argument.
     */
    public ScopedLambdaDispatcher(b1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BlurTextKt.onBlurTextEvent(this.state, (e3.x) obj);
            default:
                return LinkTextKt.onLinkTextLayout(this.state, (r3.j0_2) obj);
        }
    }
}
