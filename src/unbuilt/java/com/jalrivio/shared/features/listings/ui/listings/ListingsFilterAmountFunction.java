/*
 * Packages an OnFilterAmountChanged event so it can be applied either to the whole listings screen
 * state or to the separate filters state, depending on the kind given at construction.
 */
package com.jalrivio.shared.features.listings.ui.listings;

import kotlin.jvm.functions.Function1;

// Applies the amount event to the screen state (kind 0) or to the filters state.
public final class ListingsFilterAmountFunction implements Function1 {
    public final int kind;
    public final ListingsContract.Event.OnFilterAmountChanged event;

    public ListingsFilterAmountFunction(ListingsContract.Event.OnFilterAmountChanged onFilterAmountChanged, int i) {
        this.kind = i;
        this.event = onFilterAmountChanged;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a ListingsContract.State. Every other kind expects a
        // ListingsFiltersState, and a mismatched argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ListingsViewModel.withFilterAmount(this.event, (ListingsContract.State) obj);
            default:
                return ListingsViewModel.filtersWithAmount(this.event, (ListingsFiltersState) obj);
        }
    }
}
