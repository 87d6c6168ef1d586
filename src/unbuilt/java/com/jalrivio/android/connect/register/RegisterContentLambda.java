/*
 * Two-argument function that gives the stored list, register state, callback and changed value,
 * plus both call arguments, to the register screen's email text field routine (kind 0) or its
 * username text field routine (any other kind).
 */
package com.jalrivio.android.connect.register;

import com.jalrivio.shared.features.connect.ui.register.RegisterContract;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class RegisterContentLambda implements Function2 {
    public final List list;
    public final RegisterContract.State state;
    public final Function1 callback;
    public final int changed;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * The int i becomes changed and i2 becomes kind, so kind is the last argument.
     */
    public RegisterContentLambda(List list, RegisterContract.State state, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.list = list;
        this.state = state;
        this.callback = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // The first argument is cast to m_2 and the second unboxed, so a null or
                // non-Integer second argument throws before the text field routine runs.
                return RegisterScreenKt.emailTextFieldComposable(this.list, this.state, this.callback, this.changed, (m_2) o, ((Integer) o2).intValue());

            default:
                return RegisterScreenKt.usernameTextFieldComposable(this.list, this.state, this.callback, this.changed, (m_2) o, ((Integer) o2).intValue());
        }
    }
}
