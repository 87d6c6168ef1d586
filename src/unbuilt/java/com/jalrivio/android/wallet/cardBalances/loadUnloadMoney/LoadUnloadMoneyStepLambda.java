/*
 * Carries a load/unload State into three-argument composable bodies. Invoke casts its arguments to
 * a scope, a composer and an int, then calls stepContent of the screen file for variant 0,
 * amountContent of the step file for 1, and cryptoContent for any other value.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney;

import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadChooseAmountAndCryptoStepKt;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;

import q0.c2_2;

import q1.m_2;

import wh.n;

/** Scoped composable body for the load/unload screen; the variant selects which one runs. */
public final class LoadUnloadMoneyStepLambda implements n {
    public final int variant;
    public final VirtualCardLoadUnloadMoneyContract.State state;

    /**
     * Only the state is captured, so the step bodies cannot raise actions through this object.
     */
    public LoadUnloadMoneyStepLambda(VirtualCardLoadUnloadMoneyContract.State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        c2_2 rowScope = (c2_2) first;
        m_2 composer = (m_2) second;
        // Unboxing fails on a null third argument.
        int intValue = (Integer) third;
        switch (variant) {
            case 0:
                return VirtualCardLoadUnloadMoneyScreenKt.stepContent(this.state, rowScope, composer, intValue);
            case 1:
                return LoadUnloadChooseAmountAndCryptoStepKt.amountContent(this.state, rowScope, composer, intValue);
            default:
                return LoadUnloadChooseAmountAndCryptoStepKt.cryptoContent(this.state, rowScope, composer, intValue);
        }
    }
}
