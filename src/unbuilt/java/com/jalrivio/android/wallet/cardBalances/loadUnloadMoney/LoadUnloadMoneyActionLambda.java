/*
 * Holds one load/unload state and one action callback. When invoked with a composer and an int, it
 * passes both to primaryAction or secondaryAction of VirtualCardLoadUnloadMoneyScreenKt. Only the
 * constructor's parameter order decides which one is called.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney;

import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

/** Action composable of the load/unload screen; the constructor used picks the variant. */
public final class LoadUnloadMoneyActionLambda implements Function2 {
    public final int variant;
    public final VirtualCardLoadUnloadMoneyContract.State state;
    public final Function1 onAction;

    /**
     * State-first order sets variant 1, the secondaryAction path.
     */
    public LoadUnloadMoneyActionLambda(VirtualCardLoadUnloadMoneyContract.State state, Function1 onAction) {
        this.variant = 1;
        this.state = state;
        this.onAction = onAction;
    }

    /**
     * onAction-first order sets variant 0, the primaryAction path.
     */
    public LoadUnloadMoneyActionLambda(Function1 onAction, VirtualCardLoadUnloadMoneyContract.State state) {
        this.variant = 0;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        m_2 composer = (m_2) first;
        // A null second argument fails here on unboxing; any variant but 0 falls to
        // secondaryAction.
        int intValue = (Integer) second;
        switch (variant) {
            case 0:
                return VirtualCardLoadUnloadMoneyScreenKt.primaryAction(this.state, this.onAction, composer, intValue);
            default:
                return VirtualCardLoadUnloadMoneyScreenKt.secondaryAction(this.state, this.onAction, composer, intValue);
        }
    }
}
