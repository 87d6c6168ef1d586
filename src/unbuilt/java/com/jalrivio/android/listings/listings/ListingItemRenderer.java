/*
 * Holds one listing and, on a three-argument invoke, renders its card through ListingItemKt for
 * kind 0 or through ListingsContentKt for any other kind. Both branches cast the first argument to
 * x and unbox the third as an Integer.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.profile.profile.content.ListingsContentKt;
import com.jalrivio.shared.domain.listings.Listing;

import q0.x;

import q1.m_2;

import wh.n;

public final class ListingItemRenderer implements n {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final Listing listing;

    public ListingItemRenderer(Listing listing, int n) {
        this.$kind = n;
        this.listing = listing;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.$kind) {
            default: {
                return ListingsContentKt.renderListingCard(this.listing, (x)object, (m_2)object2, ((Integer)object3).intValue());
            }
            case 0: 
        }
        return ListingItemKt.invokeListingItemCard(this.listing, (x)object, (m_2)object2, ((Integer)object3).intValue());
    }
}
