/*
 * Binds a List to one of two login text-field callbacks. On invoke, it passes that list with the
 * m0_2 argument to the two-factor field helper for variant 0, or to the email field helper for any
 * other variant.
 */
package com.jalrivio.android.connect.login;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.compose.m0_2;

public final class LoginListMapper implements Function1 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    public final List items;

    /**
     * Unlike its siblings, this constructor takes the variant first and the list second.
     */
    public LoginListMapper(int n, List list) {
        this.variant = n;
        this.items = list;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0:
                return LoginScreenKt.twoFactorTextFieldRecompose$lambda$21$lambda$20(this.items, (m0_2)object);
            default:
                return LoginScreenKt.emailTextFieldRecompose$lambda$15$lambda$14(this.items, (m0_2)object);
        }
    }
}
