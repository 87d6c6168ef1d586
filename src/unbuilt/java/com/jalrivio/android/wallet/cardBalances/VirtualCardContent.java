/*
 * Stores a CardBalance, a Function1 and a flags value, and on invoke passes them with the two call
 * arguments to one of two VirtualCardKt functions chosen by caseIndex.
 */
package com.jalrivio.android.wallet.cardBalances;

import com.jalrivio.shared.domain.wallet.CardBalance;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VirtualCardContent implements Function2 {
    public final int caseIndex;
    public final CardBalance cardBalance;
    public final Function1 onClick;
    public final int $changedFlags;

    /**
     * The flags come third and the case fourth. Case 0 picks CardDetailsLayoutText, and any other
     * value, such as 1 or 5, picks VirtualCardActiveLayout.
     */
    public VirtualCardContent(CardBalance cardBalance, Function1 function1, int i, int i2) {
        this.caseIndex = i2;
        this.cardBalance = cardBalance;
        this.onClick = function1;
        this.$changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        q1.m_2 composer = (q1.m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return VirtualCardKt.CardDetailsLayoutText(this.cardBalance, this.onClick, this.$changedFlags, composer, intValue);
            default:
                return VirtualCardKt.VirtualCardActiveLayout(this.cardBalance, this.onClick, this.$changedFlags, composer, intValue);
        }
    }
}
