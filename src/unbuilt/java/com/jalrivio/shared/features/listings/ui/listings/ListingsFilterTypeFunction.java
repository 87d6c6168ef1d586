/*
 * Packages an OnFilterTypeSelected event so it can be applied either to the listings screen state
 * or to the filters state, depending on the kind given at construction.
 */
package com.jalrivio.shared.features.listings.ui.listings;

import kotlin.jvm.functions.Function1;

// Applies the type event to the screen state (kind 0) or to the filters state.
public final class ListingsFilterTypeFunction implements Function1 {
    public final int kind;
    public final ListingsContract.Event.OnFilterTypeSelected event;

    public ListingsFilterTypeFunction(ListingsContract.Event.OnFilterTypeSelected onFilterTypeSelected, int i) {
        this.kind = i;
        this.event = onFilterTypeSelected;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 reduces the screen state. Any other value reduces a ListingsFiltersState, and a
        // wrong argument type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ListingsViewModel.withFilterType(this.event, (ListingsContract.State) obj);
            default:
                return ListingsViewModel.filtersWithType(this.event, (ListingsFiltersState) obj);
        }
    }
}
