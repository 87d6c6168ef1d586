/*
 * No-argument action that starts Google sign-in for the login screen (kind 0) or the register
 * screen (any other kind), each time passing the same stored coroutine scope, Android context and
 * result callback.
 */
package com.jalrivio.android.connect.login;

import android.content.Context;

import com.jalrivio.android.connect.register.RegisterScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenLauncher implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final CoroutineScope scope;
    public final Context context;
    public final Function1 callback;

    /**
     * The three captured values are stored once, so every invoke on this instance reuses them.
     */
    public ScreenLauncher(CoroutineScope coroutineScope, Context context, Function1 function1, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.context = context;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LoginScreenKt.onGoogleSignInClicked(this.scope, this.context, this.callback);
            default:
                // Every kind other than 0 lands here, including out-of-range values.
                return RegisterScreenKt.onGoogleSignInClicked(this.scope, this.context, this.callback);
        }
    }
}
