/*
 * Adapts two swap-form composables to one Function2 that takes a Composer and boxed int flags.
 * Kind 0 calls swapFormContent and every other kind calls swapFormSecondaryContent, each with the
 * captured callback and state.
 */
package app.ui.lambdas2;

import com.jalrivio.android.trade.composables.swapForm.SwapComposableKt;
import com.jalrivio.shared.features.swap.ui.SwapContract;

import composeUi.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwapFormLambda implements Function2 {
    public final SwapContract.State state;
    public final Function1 callback;
    public final int kind;

    public SwapFormLambda(Function1 function1, SwapContract.State state, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, or the cast or unboxing throws.
        int flags = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return SwapComposableKt.swapFormContent(this.callback, this.state, composer, flags);
            default:
                return SwapComposableKt.swapFormSecondaryContent(this.callback, this.state, composer, flags);
        }
    }
}
