/*
 * Carries a create-card State into three-argument composable bodies. Invoke casts its arguments to
 * a scope, a composer and an int, then calls stepContent of the screen file for variant 0, or the
 * amount or crypto content of the step file otherwise.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard;

import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ChooseAmountAndCryptoStepKt;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;

import q0.c2_2;

import q1.m_2;

import wh.n;

/** Scoped composable body for the create-card screen; the variant selects which one runs. */
public final class CreateVirtualCardStepLambda implements n {
    public final int variant;
    public final CreateVirtualCardContract.State state;

    /**
     * Only the state is captured, so these bodies receive no action callback and no layout state.
     */
    public CreateVirtualCardStepLambda(CreateVirtualCardContract.State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        c2_2 rowScope = (c2_2) first;
        m_2 composer = (m_2) second;
        // A null third argument fails here on unboxing.
        int intValue = (Integer) third;
        switch (variant) {
            case 0:
                return CreateVirtualCardScreenKt.stepContent(this.state, rowScope, composer, intValue);
            case 1:
                return ChooseAmountAndCryptoStepKt.amountContent(this.state, rowScope, composer, intValue);
            default:
                return ChooseAmountAndCryptoStepKt.cryptoContent(this.state, rowScope, composer, intValue);
        }
    }
}
