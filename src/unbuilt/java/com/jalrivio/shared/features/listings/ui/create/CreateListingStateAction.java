/*
 * Applies a typed margin or rate, together with a coin amount, to a create-listing State. Which
 * reducer runs depends only on which constructor built the instance.
 */
package com.jalrivio.shared.features.listings.ui.create;

import crypto.CryptoAmount;

import kotlin.jvm.functions.Function1;

public final class CreateListingStateAction implements Function1 {
    public final int classId;
    public final CryptoAmount coin;
    public final String label;

    /**
     * Coin first, then text, sets selector 1, which is the rate reducer. Swapping the argument
     * order picks the margin reducer instead.
     */
    public CreateListingStateAction(CryptoAmount cryptoAmount, String str) {
        this.classId = 1;
        this.coin = cryptoAmount;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return CreateListingViewModel.applyMarginTyped(this.coin, this.label, (CreateListingContract.State) obj);
            default:
                return CreateListingViewModel.applyRateTyped(this.coin, this.label, (CreateListingContract.State) obj);
        }
    }

    /**
     * Text first, then coin, sets selector 0, so invoke calls the margin reducer.
     */
    public CreateListingStateAction(String str, CryptoAmount cryptoAmount) {
        this.classId = 0;
        this.label = str;
        this.coin = cryptoAmount;
    }
}
