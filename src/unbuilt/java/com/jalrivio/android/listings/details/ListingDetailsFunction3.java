/*
 * Binds a ListingDetailsContract.State to one of three details-screen render functions behind the
 * three-argument interface n. invoke always passes the stored state first. It follows with the
 * first argument cast to a scope type, the second cast to m_2 and the third unboxed from an
 * Integer.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;

import q0.c2_2;
import q0.x;

import q1.m_2;

import wh.n;

public final class ListingDetailsFunction3 implements n {

    // Selects which details-screen body invoke() renders
    public final int kind;
    public final ListingDetailsContract.State detailsState;

    public ListingDetailsFunction3(final ListingDetailsContract.State detailsState, final int kind) {
        this.kind = kind;
        this.detailsState = detailsState;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        // Kinds 0 and 1 expect a c2_2 as the first argument, while every other kind expects an x.
        // The caller must therefore pass the scope type that matches kind, or the cast throws.
        switch (this.kind) {
            case 0:
                final c2_2 rowScope = (c2_2) obj;
                final m_2 composer = (m_2) obj2;
                final int intValue = ((Integer) obj3).intValue();
                return ListingDetailsScreenKt.listingDetailsRowStart(this.detailsState, rowScope, composer, intValue);
            case 1:
                final c2_2 rowScope2 = (c2_2) obj;
                final m_2 composer2 = (m_2) obj2;
                final int intValue2 = ((Integer) obj3).intValue();
                return ListingDetailsScreenKt.listingDetailsRowEnd(this.detailsState, rowScope2, composer2, intValue2);
            default:
                final x boxScope = (x) obj;
                final m_2 composer3 = (m_2) obj2;
                final int intValue3 = ((Integer) obj3).intValue();
                return ListingDetailsScreenKt.listingDetailsBoxContent(this.detailsState, boxScope, composer3, intValue3);
        }
    }
}
