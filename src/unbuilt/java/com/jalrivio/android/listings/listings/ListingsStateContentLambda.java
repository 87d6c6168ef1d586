/*
 * Captures a listings state and a callback and, on a two-argument invoke, renders one of three
 * pieces from them. Kind 0 renders the filters bar content, kind 1 the onboarding crypto filter,
 * and any other kind the onboarding payment filter.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ListingsStateContentLambda implements Function2 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final ListingsContract.State state;
    public final Function1 callback;

    public ListingsStateContentLambda(ListingsContract.State state, Function1 function1, int n) {
        this.$kind = n;
        this.state = state;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$kind) {
            default: {
                // The second invoke argument is unboxed from Integer in all three branches, so
                // passing null throws NullPointerException.
                return OnBoardingContentKt.showPaymentFilter(this.state, this.callback, (m_2)object, ((Integer)object2).intValue());
            }
            case 1: {
                return OnBoardingContentKt.showCryptoFilter(this.state, this.callback, (m_2)object, ((Integer)object2).intValue());
            }
            case 0: 
        }
        return ListingsScreenKt.listingsFiltersBarContent(this.state, this.callback, (m_2)object, ((Integer)object2).intValue());
    }
}
