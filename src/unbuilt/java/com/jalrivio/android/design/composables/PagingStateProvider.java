/*
 * Defers three index-based lookups until invoke runs. Kind 0 checks the paging threshold on an
 * s0.y, kind 1 reads through the f.b.d chain of a k1.x, and the third kind builds a new v0.b_2
 * from a factory.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;

import s0.y;

public final class PagingStateProvider implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * This constructor takes kind explicitly. With 0 or 1, target must be an s0.y or a k1.x
     * respectively.
     */
    public PagingStateProvider(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Fixes kind to 2. The first constructor also reaches the factory branch with any kind other
     * than 0 or 1, and target must then be a Function0.
     */
    public PagingStateProvider(int index, Function0 target) {
        this.kind = 2;
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PagingListStateKt.reachedPagingThreshold((y) this.target, this.index);
            case 1:
                return ((k1.x) this.target).f.b.d(this.index);
            default:
                {
                    Function0 factory = (Function0) this.target;
                    // Every call builds a new v0.b_2 from 0, then index, then the factory.
                    return new v0.b_2(0.0F, this.index, factory);
                }
        }
    }
}
