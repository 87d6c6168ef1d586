/*
 * Acts as a one-argument callback that pairs a g_2 value and an Android Context with an Integer
 * argument, forwarding all three to a login-announcement helper or a register-screen helper
 * according to the variant.
 */
package com.jalrivio.android.connect.login;

import android.content.Context;

import com.jalrivio.android.connect.register.RegisterScreenKt;

import kotlin.jvm.functions.Function1;

import r3.g_2;

public final class LoginContextAction implements Function1 {
    // Selects which lambda this instance forwards to.
    public final int variant;
    public final g_2 data;
    public final Context context;

    public LoginContextAction(g_2 data, Context context, int n) {
        this.variant = n;
        this.data = data;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is unboxed before the switch, so a null throws NullPointerException for
        // every variant. Variant 0 goes to the login helper, and any other value goes to the
        // register helper.
        int value = ((Integer)object).intValue();
        switch (this.variant) {
            case 0:
                return LoginScreenKt.announcementRecompose$lambda$2$lambda$1(this.data, this.context, value);
            default:
                return RegisterScreenKt.RegisterScreen$lambda$21$lambda$19(this.data, this.context, value);
        }
    }
}
