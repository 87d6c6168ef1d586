/*
 * Acts as the restart function for the login screen's two-factor and email text fields. It
 * captures the items list, the current LoginContract.State, the event sink and a changed flag. On
 * invoke, it passes them, with the composer and Integer argument, to the field chosen by the
 * variant.
 */
package com.jalrivio.android.connect.login;

import com.jalrivio.shared.features.connect.ui.login.LoginContract;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class LoginStateRenderer implements Function2 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    public final List items;
    public final LoginContract.State state;
    public final Function1 onEvent;
    public final int changed;

    /**
     * The fourth parameter is the changed flag and the fifth is the variant. Variant 0 selects the
     * two-factor field, and any other value selects the email field.
     */
    public LoginStateRenderer(List list, LoginContract.State state, Function1 function1, int n, int n2) {
        this.variant = n2;
        this.items = list;
        this.state = state;
        this.onEvent = function1;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches unbox the second argument, so a null Integer throws NullPointerException
        // whichever field is selected.
        switch (this.variant) {
            case 0:
                return LoginScreenKt.twoFactorTextFieldRecompose$lambda$19(this.items, this.state, this.onEvent, this.changed, (m_2)object, ((Integer)object2).intValue());
            default:
                return LoginScreenKt.emailTextFieldRecompose$lambda$18(this.items, this.state, this.onEvent, this.changed, (m_2)object, ((Integer)object2).intValue());
        }
    }
}
