/*
 * Wraps one of two click actions as a no-argument function. A constructor records which action it
 * is and stores its captured values. invoke later forwards them to the date picker confirm routine
 * or to the pin keyboard extra-button handler.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.compose.k3_2;

/** Button click lambdas for the date picker and the pin keyboard, selected by {@link #classId}. */
public final class ButtonFunction0 implements Function0 {
    /**
     * Set to 0 by the date picker constructor and to 1 by the pin keyboard one; invoke sends 0 to
     * the first branch and every other value to the second.
     */
    public final int classId;
    public final Object source;
    public final Function0 callback;
    public final Object extra;

    public ButtonFunction0(Function1 function1, k3_2 state, Function0 function0) {
        this.classId = 0;
        this.source = function1;
        this.extra = state;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The cast of extra to k3_2 holds because the first constructor stores the state
                // there, while source holds the Function1.
                return DatePickerKt.confirmDateSelection((Function1) this.source, (k3_2) this.extra, this.callback);
            default:
                // In this branch extra holds the second callback, which is where the second
                // constructor stores it.
                return PinKeyboardKt.onExtraButtonClick((PinKeyboardExtraButton) this.source, this.callback, (Function0) this.extra);
        }
    }

    public ButtonFunction0(PinKeyboardExtraButton pinKeyboardExtraButton, Function0 function0, Function0 function02) {
        this.classId = 1;
        this.source = pinKeyboardExtraButton;
        this.callback = function0;
        this.extra = function02;
    }
}
