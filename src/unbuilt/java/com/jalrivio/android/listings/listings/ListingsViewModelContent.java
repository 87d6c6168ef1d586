/*
 * Captures a ListingsViewModel and an s2_2 value and, on a three-argument invoke, renders either
 * the animated onboarding content (kind 0) or the onboarding content slot (any other kind). Both
 * branches receive the same two captured values and the three arguments.
 */
package com.jalrivio.android.listings.listings;

import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;

import app.anim.e0_2;

import q1.m_2;
import q1.s2_2;

import wh.n;

public final class ListingsViewModelContent implements n {
    // Selects which target invoke() dispatches to.
    public final int $kind;
    public final ListingsViewModel viewModel;
    public final s2_2 state;

    public ListingsViewModelContent(ListingsViewModel listingsViewModel, s2_2 state, int n) {
        this.$kind = n;
        this.viewModel = listingsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.$kind) {
            default: {
                return ListingsScreenKt.onBoardingContentSlot(this.viewModel, this.state, (e0_2)object, (m_2)object2, ((Integer)object3).intValue());
            }
            // Case 0 has no body and reaches the final return, so only 0 selects the animated
            // content.
            case 0: 
        }
        return ListingsScreenKt.onBoardingAnimatedContent(this.viewModel, this.state, (e0_2)object, (m_2)object2, ((Integer)object3).intValue());
    }
}
