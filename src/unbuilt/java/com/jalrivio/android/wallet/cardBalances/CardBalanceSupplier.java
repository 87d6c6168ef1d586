/*
 * Defers one of three CardBalanceContainerKt lookups until invoke and casts the stored argument by
 * classId: 0 expects a y, 1 a Function1 and any other id a List. The constructor accepts any
 * pairing, so a mismatched pair throws ClassCastException only when invoke runs.
 */
package com.jalrivio.android.wallet.cardBalances;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import v0.y;

public final class CardBalanceSupplier implements Function0 {
    public final int classId;
    public final Object argument;

    public CardBalanceSupplier(Object obj, int i) {
        this.classId = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CardBalanceContainerKt$CardBalanceContainer$1$1.getCurrentPage((y) this.argument);
            case 1:
                return CardBalanceContainerKt.onCreateVirtualCardClicked((Function1) this.argument);
            default:
                return CardBalanceContainerKt.getPageCount((List) this.argument);
        }
    }
}
