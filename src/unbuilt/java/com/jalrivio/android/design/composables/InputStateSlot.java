/*
 * Stores the captured arguments of two Function2 content lambdas. One is a snackbar body built
 * from a flag, two strings and a no-argument callback. The other is a listing details input-state
 * body built from an InputState, two one-argument callbacks and a flag. The chosen constructor
 * sets kind, and invoke casts the shared fields back to that constructor's types before forwarding
 * them with the two call arguments.
 */
package com.jalrivio.android.design.composables;

import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.shared.features.listings.ui.details.InputState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputStateSlot implements Function2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * The constructors assign both a Function0 and a Function1 to this gh.g_2 field, and each
     * branch casts it back to the type its constructor took.
     */
    public final gh.g_2 callback;

    /**
     * Kind 0 keeps the snackbar's two strings in first and second and its Function0 in callback.
     */
    public InputStateSlot(boolean flag, String first, String second, Function0 callback) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    /**
     * Kind 1 keeps the InputState in first and its two Function1 callbacks in second and callback.
     */
    public InputStateSlot(InputState first, Function1 second, boolean flag, Function1 callback) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) this.first;
                    String str2 = (String) this.second;
                    Function0 function0 = (Function0) this.callback;
                    q1.m_2 composer = (q1.m_2) obj;
                    // obj2 must be a non-null Integer; it is unboxed here and passed on as an int.
                    int intValue = (Integer) obj2;
                    return M3SnackbarsKt.snackbarContent(this.flag, str, str2, function0, composer, intValue);
                }
            default:
                {
                    InputState inputState = (InputState) this.first;
                    Function1 function1 = (Function1) this.second;
                    Function1 function12 = (Function1) this.callback;
                    q1.m_2 composer = (q1.m_2) obj;
                    int intValue = (Integer) obj2;
                    return ListingDetailsScreenKt.inputStateContent(inputState, function1, this.flag, function12, composer, intValue);
                }
        }
    }
}
