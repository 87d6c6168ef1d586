/*
 * Packages an Offers result as a function over OffersContract.State. The kind chooses whether the
 * offers go through withOffers or withMoreOffers.
 */
package com.jalrivio.shared.features.listings.ui.offers;

import com.jalrivio.shared.domain.listings.Offers;

import kotlin.jvm.functions.Function1;

// Applies the captured offers to the state with the reducer chosen by kind.
public final class OffersStateUpdateFunction implements Function1 {
    public final int kind;
    public final Offers offers;

    public OffersStateUpdateFunction(Offers offers, int i) {
        this.kind = i;
        this.offers = offers;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 uses withOffers. Any other value, for example 1 or 7, uses withMoreOffers.
        switch (this.kind) {
            case 0:
                return OffersViewModel.withOffers(this.offers, (OffersContract.State) obj);
            default:
                return OffersViewModel.withMoreOffers(this.offers, (OffersContract.State) obj);
        }
    }
}
