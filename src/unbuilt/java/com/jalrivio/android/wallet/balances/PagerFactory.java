/*
 * No-argument factory keyed by kind. It either asks FlexiblePagerKt.pageIndexIdentity for a value
 * from the stored index, or builds a new s0.y or t0.v_2 from that index and a fixed 0.
 */
package com.jalrivio.android.wallet.balances;

import kotlin.jvm.functions.Function0;

import s0.y;

import t0.v_2;

// Merged lambda bodies; kind selects which one runs.
public final class PagerFactory implements Function0 {
    public final int kind;
    public final int index;

    public PagerFactory(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0 allocate a fresh object on every invoke, so two calls never return
        // the same instance. Any kind other than 0 or 1 builds a v_2.
        switch (kind) {
            case 0: return FlexiblePagerKt.pageIndexIdentity(index);
            case 1: return new y(index,
                0);
            default: return new v_2(index,
                0);
        }
    }
}
