/*
 * Captures a modifier, a listing, an action and two flag ints. On a two-argument invoke it renders
 * a listing item either through ListingItemKt (kind 0) or as a profile listing item through
 * ListingsContentKt (kind 1), forwarding both ints unchanged.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.profile.profile.content.ListingsContentKt;
import com.jalrivio.shared.domain.listings.Listing;

import g2.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ListingItemContentLambda implements Function2 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final q_2 modifier;
    public final Listing listing;
    public final Function0 action;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The two constructors differ only in whether the action or the listing comes second, and that
     * order alone fixes $kind: action first gives 0, listing first gives 1.
     */
    public ListingItemContentLambda(q_2 modifier, Function0 function0, Listing listing, int n, int n2) {
        this.$kind = 0;
        this.modifier = modifier;
        this.action = function0;
        this.listing = listing;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    public ListingItemContentLambda(q_2 modifier, Listing listing, Function0 function0, int n, int n2) {
        this.$kind = 1;
        this.modifier = modifier;
        this.listing = listing;
        this.action = function0;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$kind) {
            // Both constructors set $kind to 0 or 1, so this default branch is only ever reached
            // with 1.
            default: {
                return ListingsContentKt.renderProfileListingItem(this.modifier, this.listing, this.action, this.changedFlags, this.defaultFlags, (m_2)object, ((Integer)object2).intValue());
            }
            case 0: 
        }
        return ListingItemKt.invokeListingItem(this.modifier, this.listing, this.action, this.changedFlags, this.defaultFlags, (m_2)object, ((Integer)object2).intValue());
    }
}
