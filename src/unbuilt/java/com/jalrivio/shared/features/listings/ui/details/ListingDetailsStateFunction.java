/*
 * Wraps a kind code as a function that maps ListingDetailsContract.State to a new state through
 * one of the reducers that take only the state. Creating it with the matching kind selects a
 * loading, error-clearing, submitting or refresh transition without any captured data.
 */
package com.jalrivio.shared.features.listings.ui.details;

import kotlin.jvm.functions.Function1;

// Picks one of the state-only reducers by kind.
public final class ListingDetailsStateFunction implements Function1 {
    public final int kind;

    public ListingDetailsStateFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast runs before the switch, so a non-State argument throws for every kind.
        ListingDetailsContract.State state = (ListingDetailsContract.State) obj;
        // Kinds 0 to 4 each map to one reducer. Kind 5 and any other value, for example 9, fall to
        // stopSubmitting.
        switch (i) {
            case 0:
                return ListingDetailsViewModel$startPeriodicRefresh$1$1.withRefreshing(state);
            case 1:
                return ListingDetailsViewModel.startLoading(state);
            case 2:
                return ListingDetailsViewModel.stopLoading(state);
            case 3:
                return ListingDetailsViewModel.clearError(state);
            case 4:
                return ListingDetailsViewModel.startSubmitting(state);
            default:
                return ListingDetailsViewModel.stopSubmitting(state);
        }
    }
}
