/*
 * Binds a details state and an event callback to either the header or the footer renderer behind
 * Function2. invoke casts its two arguments and forwards them after the stored values.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ListingDetailsLambda2 implements Function2 {

    // Selects which details-screen body invoke() renders
    public final int kind;
    public final ListingDetailsContract.State detailsState;
    public final Function1 onEvent;

    public ListingDetailsLambda2(final ListingDetailsContract.State detailsState, final Function1 onEvent, final int kind) {
        this.kind = kind;
        this.detailsState = detailsState;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final m_2 composer = (m_2) obj;
        // The casts run before the switch, so both kinds need an m_2 and an Integer.
        final int intValue = ((Integer) obj2).intValue();
        // Only kind 0 yields the header; any other value, such as 1, yields the footer.
        switch (kind) {
            default:
                return ListingDetailsScreenKt.listingDetailsFooter(this.detailsState, this.onEvent, composer, intValue);
            case 0:
                return ListingDetailsScreenKt.listingDetailsHeader(this.detailsState, this.onEvent, composer, intValue);
        }
    }
}
