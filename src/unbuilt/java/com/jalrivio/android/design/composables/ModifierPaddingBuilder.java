/*
 * Captures two floats for three one-argument callbacks. Kind 0 forwards them with the call's scope
 * to blurLayer. Kinds 1 and 2 instead fill the z1_2 that is passed in with a name and two named
 * values, then return Unit.
 */
package com.jalrivio.android.design.composables;

import h3.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p2.c_2;

public final class ModifierPaddingBuilder implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final float first;
    public final float second;

    /**
     * first and second mean different things per kind: the two values given to blurLayer for kind
     * 0, x and y for kind 1, and horizontal and vertical otherwise.
     */
    public ModifierPaddingBuilder(float first, float second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                c_2 scope = (c_2) obj;
                return BlurKt.blurLayer(this.first, this.second, scope);
            case 1:
                z1_2 offsetInfo = (z1_2) obj;
                // Sets the name to offset and records first as x and second as y, each wrapped in
                // an e4.f_2. For example, first 4 and second 8 give x = 4 and y = 8.
                offsetInfo.a = "offset";
                ei.l_2 offsetProperties = offsetInfo.c;
                offsetProperties.c(new e4.f_2(this.first), "x");
                offsetProperties.c(new e4.f_2(this.second), "y");
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 labels the info as padding, storing first as
            // horizontal and second as vertical.
            default:
                z1_2 paddingInfo = (z1_2) obj;
                paddingInfo.a = "padding";
                ei.l_2 paddingProperties = paddingInfo.c;
                paddingProperties.c(new e4.f_2(this.first), "horizontal");
                paddingProperties.c(new e4.f_2(this.second), "vertical");
                return Unit.INSTANCE;
        }
    }
}
