/*
 * Captures a listings state and a callback and, on a three-argument invoke, renders the amount
 * filter pill item for kind 0 or the listings list content for any other kind.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;

import app.anim.e0_2;

import kotlin.jvm.functions.Function1;

import q1.m_2;

import s0.d_2;

import wh.n;

public final class ListingsStateRenderer implements n {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final ListingsContract.State state;
    public final Function1 callback;

    public ListingsStateRenderer(ListingsContract.State state, Function1 function1, int n) {
        this.$kind = n;
        this.state = state;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.$kind) {
            default: {
                return ListingsScreenKt.listingsListContent(this.state, this.callback, (e0_2)object, (m_2)object2, ((Integer)object3).intValue());
            }
            case 0: 
        }
        // This branch casts the first argument to d_2, while the default branch casts it to e0_2,
        // so the caller's argument type must match the kind.
        return ListingsScreenKt.amountFilterPillItem(this.state, this.callback, (d_2)object, (m_2)object2, ((Integer)object3).intValue());
    }
}
