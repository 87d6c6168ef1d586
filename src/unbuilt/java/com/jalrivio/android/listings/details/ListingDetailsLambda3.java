/*
 * Binds a details state and an event callback to either the action-row or the column-content
 * renderer behind the three-argument interface n. The stored values go first, followed by the
 * scope, the m_2 and the unboxed Integer.
 */
package com.jalrivio.android.listings.details;

import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;

import kotlin.jvm.functions.Function1;

import q0.c2_2;
import q0.t1_2;

import q1.m_2;

import wh.n;

public final class ListingDetailsLambda3 implements n {

    // Selects which details-screen body invoke() renders
    public final int kind;
    public final ListingDetailsContract.State detailsState;
    public final Function1 onEvent;

    public ListingDetailsLambda3(final ListingDetailsContract.State detailsState, final Function1 onEvent, final int kind) {
        this.kind = kind;
        this.detailsState = detailsState;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        // The casts run inside each branch, so the required first-argument type depends on kind.
        // Kind 0 needs a c2_2 and renders the action row. Every other kind needs a t1_2 and
        // renders the column content.
        switch (this.kind) {
            case 0:
                final c2_2 rowScope = (c2_2) obj;
                final m_2 composer = (m_2) obj2;
                final int intValue = ((Integer) obj3).intValue();
                return ListingDetailsScreenKt.listingDetailsActionRow(this.detailsState, this.onEvent, rowScope, composer, intValue);
            default:
                final t1_2 columnScope = (t1_2) obj;
                final m_2 composer2 = (m_2) obj2;
                final int intValue2 = ((Integer) obj3).intValue();
                return ListingDetailsScreenKt.listingDetailsColumnContent(this.detailsState, this.onEvent, columnScope, composer2, intValue2);
        }
    }
}
