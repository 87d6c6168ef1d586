/*
 * Pairs a currency with a callback and, on a three-argument invoke, renders the currency filter
 * pill item for kind 0 or the pill card content for any other kind.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.shared.domain.payments.Currency;

import kotlin.jvm.functions.Function1;

import q0.x;

import q1.m_2;

import s0.d_2;

import wh.n;

public final class CurrencyFilterRenderer implements n {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final Currency currency;
    public final Function1 callback;

    /**
     * Unlike the country and crypto renderers, the kind comes last here, after the currency and
     * callback. A call written in their argument order will not compile.
     */
    public CurrencyFilterRenderer(Currency currency, Function1 function1, int n) {
        this.$kind = n;
        this.currency = currency;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.$kind) {
            default: {
                return PaymentMethodFilterItemKt.currencyFilterPillCardContent(this.currency, this.callback, (x)object, (m_2)object2, ((Integer)object3).intValue());
            }
            case 0: 
        }
        return ListingsScreenKt.currencyFilterPillItem(this.currency, this.callback, (d_2)object, (m_2)object2, ((Integer)object3).intValue());
    }
}
