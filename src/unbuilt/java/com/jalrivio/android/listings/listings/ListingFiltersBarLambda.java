/*
 * Binds a ListingsFiltersState into a three-argument wh.n function. By kind, it forwards the state
 * with a q0.c2_2 value, a composer and an Integer to one of six ListingFiltersBarKt render
 * functions and returns the result.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState;

import q0.c2_2;

public final class ListingFiltersBarLambda implements wh.n {

    public final ListingsFiltersState filters;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 to 4 each pick one render function; any other value, 5 included, falls to
        // renderPaymentMethodLabel.
        switch (this.kind) {
            case 0:
                return ListingFiltersBarKt.renderTagLabel(this.filters, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
            case 1:
                return ListingFiltersBarKt.renderCurrencyLabel(this.filters, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
            case 2:
                return ListingFiltersBarKt.renderNightIcon(this.filters, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
            case 3:
                return ListingFiltersBarKt.renderLocationLabel(this.filters, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
            case 4:
                return ListingFiltersBarKt.renderIconButton(this.filters, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
            default:
                return ListingFiltersBarKt.renderPaymentMethodLabel(this.filters, (c2_2) obj, (q1.m_2) obj2, (Integer) obj3);
        }
    }

    /**
     * Every call on this instance uses the same captured filters state; only kind changes which
     * function renders it.
     */
    public ListingFiltersBarLambda(ListingsFiltersState listingsFiltersState, int i) {
        this.kind = i;
        this.filters = listingsFiltersState;
    }
}
