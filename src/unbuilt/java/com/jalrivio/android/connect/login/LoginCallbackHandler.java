/*
 * Forwards one argument to one of two login-screen callbacks, using a target object captured at
 * construction whose type depends on the variant.
 */
package com.jalrivio.android.connect.login;

import com.jalrivio.shared.domain.navigation.webView.AppleSignInArgument;
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel;

import h3.m2_2;

import kotlin.jvm.functions.Function1;

import ui.compose.m0_2;

public final class LoginCallbackHandler implements Function1 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    /**
     * Held as Object and cast on each call: variant 0 needs an m2_2 and any other variant needs a
     * LoginViewModel. A mismatch throws ClassCastException at invoke time rather than at
     * construction.
     */
    public final Object target;

    public LoginCallbackHandler(Object object, int n) {
        this.variant = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0:
                return LoginScreenKt.emailPasswordFormRecompose$lambda$7$lambda$6((m2_2)this.target, (m0_2)object);
            default:
                return LoginScreenKt.loginContent$lambda$48$lambda$13((LoginViewModel)this.target, (AppleSignInArgument)object);
        }
    }
}
