/*
 * Captures a listings state, a callback and an index. On a two-argument invoke it forwards all
 * three to the listings content update for kind 0, or to the onboarding content renderer for any
 * other kind.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.android.listings.listings.onboarding.OnBoardingContentKt;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class ListingsStateIndexLambda implements Function2 {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final ListingsContract.State state;
    public final Function1 callback;
    public final int index;

    /**
     * The third int parameter becomes the index and the fourth the kind. For example, new
     * ListingsStateIndexLambda(s, cb, 2, 0) updates listings content at index 2.
     */
    public ListingsStateIndexLambda(ListingsContract.State state, Function1 function1, int n, int n2) {
        this.$kind = n2;
        this.state = state;
        this.callback = function1;
        this.index = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$kind) {
            default: {
                return OnBoardingContentKt.renderOnBoardingContent(this.state, this.callback, this.index, (m_2)object, ((Integer)object2).intValue());
            }
            case 0: 
        }
        return ListingsScreenKt.listingsContentUpdate(this.state, this.callback, this.index, (m_2)object, ((Integer)object2).intValue());
    }
}
