/*
 * Captures a callback and a CardBalance at construction and passes them again on every
 * zero-argument invoke, so the handler always acts on the balance captured then, not any later
 * one. classId 0 routes to the container's rounded-button handler; 1 to 4 and the default go to
 * VirtualCardKt's copy-number, card-click, copy-code, active-card-click and show-details handlers.
 */
package com.jalrivio.android.wallet.cardBalances;

import com.jalrivio.shared.domain.wallet.CardBalance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardBalanceThunk implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final CardBalance balance;

    public CardBalanceThunk(Function1 function1, CardBalance cardBalance, int i) {
        this.classId = i;
        this.callback = function1;
        this.balance = cardBalance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CardBalanceContainerKt.onRoundedButtonClicked(this.callback, this.balance);
            case 1:
                return VirtualCardKt.invokeCopyCardNumber(this.callback, this.balance);
            case 2:
                return VirtualCardKt.invokeCardClick(this.callback, this.balance);
            case 3:
                return VirtualCardKt.invokeCopyCardCode(this.callback, this.balance);
            case 4:
                return VirtualCardKt.invokeActiveCardClick(this.callback, this.balance);
            default:
                return VirtualCardKt.invokeShowDetails(this.callback, this.balance);
        }
    }
}
