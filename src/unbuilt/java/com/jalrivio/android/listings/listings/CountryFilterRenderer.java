/*
 * Pairs a country with a callback and, when invoked with three arguments, renders either a country
 * filter pill item (kind 0) or a pill card content (any other kind).
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.shared.domain.countries.Country;

import kotlin.jvm.functions.Function1;

import q0.x;

import q1.m_2;

import s0.d_2;

import wh.n;

public final class CountryFilterRenderer implements n {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final Country country;
    public final Function1 callback;

    public CountryFilterRenderer(int n, Country country, Function1 function1) {
        this.$kind = n;
        this.country = country;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.$kind) {
            default: {
                return PaymentMethodFilterItemKt.countryFilterPillCardContent(this.country, this.callback, (x)object, (m_2)object2, ((Integer)object3).intValue());
            }
            case 0: 
        }
        // Kind 0 casts the first argument to d_2 and the default branch casts it to x. The third
        // argument must be a non-null Integer because it is unboxed.
        return ListingsScreenKt.countryFilterPillItem(this.country, this.callback, (d_2)object, (m_2)object2, ((Integer)object3).intValue());
    }
}
