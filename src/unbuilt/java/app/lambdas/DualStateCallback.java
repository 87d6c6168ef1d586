/*
 * Wraps two b1_2 holders so that one call with a j0_2 value forwards both of them to one of two
 * draw functions, chosen by classId, and returns that function's result.
 */
package app.lambdas;

import com.jalrivio.android.design.composables.definitions.DefinitionIconKt;
import com.jalrivio.android.design.composables.flags.FlagIconKt;

import kotlin.jvm.functions.Function1;

import q1.b1_2;

import r3.j0_2;

// Shared one-argument lambda over two captured state holders; classId selects the target.
public final class DualStateCallback implements Function1 {
    public final int classId;
    public final b1_2 dataState;
    public final b1_2 densityState;

    /**
     * The selector comes last. Passing 0 selects drawDefinitionIcon, and any other value, such as
     * 1, reaches drawFlagIcon.
     */
    public DualStateCallback(b1_2 state, b1_2 state2, int i) {
        this.classId = i;
        this.dataState = state;
        this.densityState = state2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                b1_2 density = this.densityState;
                // The argument is cast to j0_2, so a value of any other type throws
                // ClassCastException.
                j0_2 scope = (j0_2) obj;
                return DefinitionIconKt.drawDefinitionIcon(this.dataState, density, scope);
            }
            default: {
                b1_2 density = this.densityState;
                j0_2 scope = (j0_2) obj;
                return FlagIconKt.drawFlagIcon(this.dataState, density, scope);
            }
        }
    }
}
