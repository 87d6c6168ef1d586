/*
 * Renders one label inside a row scope for the offers filter bar, using the filter state captured
 * at construction. `invoke` casts the scope and `m_2`, unboxes the int, and forwards them with
 * `filterState` to the label renderer that kind picks. Kinds 0 to 2 draw the payment method,
 * offers state and currency labels; any other value draws the crypto label.
 */
package com.jalrivio.android.listings.offers;

import com.jalrivio.shared.features.listings.ui.offers.OffersFilterState;

import q0.c2_2;

import q1.m_2;

import wh.n;

public final class OffersFilterBarDispatch implements n {
    public final int kind;
    public final OffersFilterState filterState;

    public OffersFilterBarDispatch(OffersFilterState offersFilterState, int i) {
        this.kind = i;
        this.filterState = offersFilterState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.kind;
        c2_2 rowScope = (c2_2) first;
        m_2 composer = (m_2) second;
        // A null or non-Integer third argument fails here, before any label is drawn.
        int intValue = ((Integer) third).intValue();
        switch (i) {
            case 0:
                return OffersFiltersBarKt.renderPaymentMethodLabel(this.filterState, rowScope, composer, intValue);
            case 1:
                return OffersFiltersBarKt.renderOffersStateLabel(this.filterState, rowScope, composer, intValue);
            case 2:
                return OffersFiltersBarKt.renderCurrencyLabel(this.filterState, rowScope, composer, intValue);
            default:
                return OffersFiltersBarKt.renderCryptoLabel(this.filterState, rowScope, composer, intValue);
        }
    }
}
