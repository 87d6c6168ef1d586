/*
 * Packages a Throwable and a kind code as a one-argument function over
 * ListingDetailsContract.State, so an error update can be handed around as a value and applied to
 * the current state later. invoke casts its argument to that State and returns whatever the chosen
 * reducer returns.
 */
package com.jalrivio.shared.features.listings.ui.details;

import kotlin.jvm.functions.Function1;

// Applies the captured error to the state with the reducer chosen by kind.
public final class ListingDetailsErrorFunction implements Function1 {
    public final int kind;
    public final Throwable error;

    public ListingDetailsErrorFunction(Throwable th, int i) {
        this.kind = i;
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 goes to the periodic-refresh reducer, 1 to the load reducer and 2 to the submit
        // reducer. Every other value, negatives included, falls to withActionError, so an
        // unexpected kind never throws here.
        switch (this.kind) {
            case 0:
                return ListingDetailsViewModel$startPeriodicRefresh$1$1.withRefreshError(this.error, (ListingDetailsContract.State) obj);
            case 1:
                return ListingDetailsViewModel.withLoadError(this.error, (ListingDetailsContract.State) obj);
            case 2:
                return ListingDetailsViewModel.withSubmitError(this.error, (ListingDetailsContract.State) obj);
            default:
                return ListingDetailsViewModel.withActionError(this.error, (ListingDetailsContract.State) obj);
        }
    }
}
