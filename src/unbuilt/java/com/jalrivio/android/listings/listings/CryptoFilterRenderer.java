/*
 * Pairs a crypto with a callback and, when invoked with three arguments, renders either a crypto
 * filter pill item (kind 0) or the pill card content (any other kind).
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.shared.domain.payments.Crypto;

import kotlin.jvm.functions.Function1;

import q0.x;

import q1.m_2;

import s0.d_2;

import wh.n;

public final class CryptoFilterRenderer implements n {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final Crypto crypto;
    public final Function1 callback;

    public CryptoFilterRenderer(int n, Crypto crypto, Function1 function1) {
        this.$kind = n;
        this.crypto = crypto;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.$kind) {
            default: {
                return PaymentMethodFilterItemKt.cryptoFilterPillCardContent(this.crypto, this.callback, (x)object, (m_2)object2, ((Integer)object3).intValue());
            }
            // Case 0 leaves the switch with no body and reaches the final return, so only 0
            // selects the pill item. Negative values and values above 0 all take default.
            case 0: 
        }
        return ListingsScreenKt.cryptoFilterPillItem(this.crypto, this.callback, (d_2)object, (m_2)object2, ((Integer)object3).intValue());
    }
}
