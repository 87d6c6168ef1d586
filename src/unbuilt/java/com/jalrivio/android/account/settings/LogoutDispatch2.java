/*
 * Passes the captured LogoutStatus and Function1 callback, with the composer and Integer flags
 * from invoke, to one of two logout dialog functions. The constructor's last argument chooses
 * between them.
 */
package com.jalrivio.android.account.settings;

import com.jalrivio.shared.features.account.ui.settings.LogoutStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class LogoutDispatch2 implements Function2 {
    public final int captured;

    public final Function1 callback;

    public final LogoutStatus status;

    public LogoutDispatch2(LogoutStatus status, Function1 callback, int action) {
        this.captured = action;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument, Object argument2) {
        int tag = captured;
        m_2 composer = (m_2) argument;
        int flags = (Integer) argument2;
        switch (tag) {
            case 0: return AccountDetailsContentKt.logoutDialogBody(status, callback, composer, flags);
            // Any action other than 0 selects confirmLogoutDialog, so values such as 1 and -1
            // behave alike.
            default: return AccountDetailsContentKt.confirmLogoutDialog(status, callback, composer, flags);
        }
    }
}
