/*
 * Three-argument callback implementing wh.n that binds one Function1. Kind 0 calls
 * WalletScreenKt.disclaimerItem and any other kind calls cryptoPickerItem, each with the unpacked
 * d_2, m_2 and Integer arguments.
 */
package com.jalrivio.android.wallet.balances;

import q1.m_2;

import s0.d_2;

import wh.n;

// Merged lambda bodies; kind selects which one runs.
public final class WalletScreenLayoutRenderer implements n {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public WalletScreenLayoutRenderer(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Arguments are cast before the switch, so type errors surface identically for both kinds,
        // and a null arg3 throws on unboxing.
        int kind = this.kind;
        d_2 scope = (d_2) arg1;
        m_2 composer = (m_2) arg2;
        int changed = (Integer) arg3;
        switch (kind) {
            case 0: return WalletScreenKt.disclaimerItem(function, scope,
                composer, changed);
            default: return WalletScreenKt.cryptoPickerItem(function, scope,
                composer, changed);
        }
    }
}
