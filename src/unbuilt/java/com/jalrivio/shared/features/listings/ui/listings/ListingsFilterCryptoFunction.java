/*
 * Packages an OnFilterCryptoSelected event so it can be applied either to the listings screen
 * state or to the filters state, depending on the kind given at construction.
 */
package com.jalrivio.shared.features.listings.ui.listings;

import kotlin.jvm.functions.Function1;

// Applies the crypto event to the screen state (kind 0) or to the filters state.
public final class ListingsFilterCryptoFunction implements Function1 {
    public final int kind;
    public final ListingsContract.Event.OnFilterCryptoSelected event;

    public ListingsFilterCryptoFunction(ListingsContract.Event.OnFilterCryptoSelected onFilterCryptoSelected, int i) {
        this.kind = i;
        this.event = onFilterCryptoSelected;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to ListingsContract.State. Any other kind casts it to
        // ListingsFiltersState, so the caller must pass the matching state type.
        switch (this.kind) {
            case 0:
                return ListingsViewModel.withFilterCrypto(this.event, (ListingsContract.State) obj);
            default:
                return ListingsViewModel.filtersWithCrypto(this.event, (ListingsFiltersState) obj);
        }
    }
}
