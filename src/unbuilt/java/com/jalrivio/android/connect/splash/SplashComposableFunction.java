/*
 * Adapts one of two SplashScreenKt entries to a two-argument function: invoke() casts its first
 * argument to m_2, unboxes the second to an int, and passes both with the single captured action
 * to the entry chosen by kind.
 */
package com.jalrivio.android.connect.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class SplashComposableFunction implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final Function0 action;

    public SplashComposableFunction(int kind, Function0 onOpenSettings) {
        this.kind = kind;
        this.action = onOpenSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        m_2 composer = (m_2) obj;
        // A null second argument throws NullPointerException here on unboxing, before either entry
        // is reached.
        int changed = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                Unit permissionDeniedDialogEntry = SplashScreenKt.permissionDeniedDialogEntry(this.action, composer, changed);
                return permissionDeniedDialogEntry;
            default:
                Unit rationaleDialogEntry = SplashScreenKt.rationaleDialogEntry(this.action, composer, changed);
                return rationaleDialogEntry;
        }
    }
}
