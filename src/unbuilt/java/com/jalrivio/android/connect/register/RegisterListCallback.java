/*
 * One-argument handler that passes the stored list and an m0_2 argument to one of four
 * register-screen keyboard routines: referral next, password next, username next or, for kind 3
 * and any other value, email done.
 */
package com.jalrivio.android.connect.register;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.compose.m0_2;

public final class RegisterListCallback implements Function1 {
    public final List list;
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    /**
     * Here kind comes first and the list second, the reverse of most constructors in this package.
     */
    public RegisterListCallback(int i, List list) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-m0_2 argument throws ClassCastException before any routine runs.
        switch (this.kind) {
            case 0:
                return RegisterScreenKt.referralKeyboardNext(this.list, (m0_2) o);
            case 1:
                return RegisterScreenKt.passwordKeyboardNext(this.list, (m0_2) o);
            case 2:
                return RegisterScreenKt.usernameKeyboardNext(this.list, (m0_2) o);
            default:
                return RegisterScreenKt.emailKeyboardDone(this.list, (m0_2) o);
        }
    }
}
