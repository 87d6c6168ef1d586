/*
 * Wraps a stored Function0 in one of five click handlers, from the circle icon, empty content,
 * offer button, read-all button and two-line text field. The handler runs only when invoke is
 * called, and it receives the same action every time.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;

public final class LazyFunctionWrapper implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Function0 action;

    /**
     * Kind 4, and any value outside 0 to 3, selects the text field click handler.
     */
    public LazyFunctionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CircleIconKt.onIconClick(this.action);
            case 1:
                return EmptyContentKt.onButtonClick(this.action);
            case 2:
                return EnableDisableOfferButtonKt.onButtonClick(this.action);
            case 3:
                return ReadAllButtonKt.onReadAllClick(this.action);
            default:
                return TwoLinesOutlinedTextFieldKt.onFieldClick(this.action);
        }
    }
}
