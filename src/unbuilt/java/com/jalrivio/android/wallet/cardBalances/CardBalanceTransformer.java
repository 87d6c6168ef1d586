/*
 * Passes one incoming value, together with the callback captured at construction, to one of four
 * handlers chosen by classId. Ids 0 and 2 cast the value to CardBalance, while id 1 and the
 * default treat it as a String.
 */
package com.jalrivio.android.wallet.cardBalances;

import com.jalrivio.shared.domain.wallet.CardBalance;

import kotlin.jvm.functions.Function1;

public final class CardBalanceTransformer implements Function1 {
    public final int classId;
    public final Function1 callback;

    public CardBalanceTransformer(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return CardBalanceContainerKt.onVirtualCardShowDetailsClicked(this.callback, (CardBalance) obj);
            case 1:
                // The String comes first and the callback second here and in the default branch,
                // the reverse of the CardBalance branches.
                return CardBalanceContainerKt.onVirtualCardCopyTextClicked((String) obj, this.callback);
            case 2:
                return CardBalanceContainerKt.onVirtualCardClicked(this.callback, (CardBalance) obj);
            default:
                return VirtualCardOtpDialogKt.onOtpInputChanged((String) obj, this.callback);
        }
    }
}
