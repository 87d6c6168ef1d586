/*
 * No-argument callback holding one object and, by kind, passing it to one of two functions. For
 * kind 0 it goes as a v0.y to FlexiblePagerKt$FlexiblePager$1$1$1.currentPageOf; otherwise it goes
 * as an app.navigation.k_2 to WalletScreenKt.walletParameters.
 */
package com.jalrivio.android.wallet.balances;

import kotlin.jvm.functions.Function0;

import v0.y;

import app.navigation.k_2;

// Merged lambda bodies; kind selects which one runs.
public final class FlexiblePagerHandler implements Function0 {
    public final int kind;
    public final Object value;

    public FlexiblePagerHandler(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Only 0 is explicit. Any other kind casts value to k_2, so a y instance paired with kind
        // 1 fails with ClassCastException.
        switch (kind) {
            case 0: return FlexiblePagerKt$FlexiblePager$1$1$1.currentPageOf((y)
                value);
            default: return WalletScreenKt.walletParameters((k_2)
                value);
        }
    }
}
