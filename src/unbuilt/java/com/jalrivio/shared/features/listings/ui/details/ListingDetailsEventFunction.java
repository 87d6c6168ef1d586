/*
 * Packages one untyped argument and a kind code as a function over ListingDetailsContract.State.
 * invoke casts the argument to the type that the chosen reducer takes, then returns that reducer's
 * new state. Whoever creates it must pair each kind with the argument type that branch expects.
 */
package com.jalrivio.shared.features.listings.ui.details;

import com.jalrivio.shared.domain.listings.Listing;

import kotlin.jvm.functions.Function1;

// Applies the captured value to the state with the reducer chosen by kind.
public final class ListingDetailsEventFunction implements Function1 {
    public final int kind;
    public final Object argument;

    /**
     * The argument comes first and the kind second, the reverse of the field order, so check call
     * sites when adding kinds.
     */
    public ListingDetailsEventFunction(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A mismatched argument fails with ClassCastException only when invoke runs, not at
        // construction. For example, kind 2 needs a String and kind 3 an OnSendAmountTyped. Kind 4
        // and any unlisted value use withReceiveAmount.
        switch (this.kind) {
            case 0:
                return ListingDetailsViewModel$startPeriodicRefresh$1$1.withListing((Listing) this.argument, (ListingDetailsContract.State) obj);
            case 1:
                return ListingDetailsViewModel.withListingEditResult((ListingDetailsContract.Event.OnListingEditResultChanged) this.argument, (ListingDetailsContract.State) obj);
            case 2:
                return ListingDetailsViewModel.withValue((String) this.argument, (ListingDetailsContract.State) obj);
            case 3:
                return ListingDetailsViewModel.withSendAmount((ListingDetailsContract.Event.OnSendAmountTyped) this.argument, (ListingDetailsContract.State) obj);
            default:
                return ListingDetailsViewModel.withReceiveAmount((ListingDetailsContract.Event.OnReceiveAmountTyped) this.argument, (ListingDetailsContract.State) obj);
        }
    }
}
