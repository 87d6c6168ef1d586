/*
 * Holds a state, an action callback and a layout state. On invoke it passes them, with the
 * composer and the int, to screenContent for variant 0 or to screenFooter for any other value.
 * Unlike the create-card counterpart, there is no header branch.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney;

import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q0.v1_2;

import q1.m_2;

/** Composable section of the load/unload screen; the variant selects which one runs. */
public final class LoadUnloadMoneyContentLambda implements Function2 {
    public final int variant;
    public final VirtualCardLoadUnloadMoneyContract.State state;
    public final Function1 onAction;
    public final v1_2 layoutState;

    /**
     * The variant is not checked, so 1, 2 or a negative value all select the footer.
     */
    public LoadUnloadMoneyContentLambda(VirtualCardLoadUnloadMoneyContract.State state, Function1 onAction, v1_2 layoutState, int variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        m_2 composer = (m_2) first;
        // Unboxing throws on a null second argument.
        int intValue = (Integer) second;
        switch (variant) {
            case 0:
                return VirtualCardLoadUnloadMoneyScreenKt.screenContent(this.state, this.onAction, this.layoutState, composer, intValue);
            default:
                return VirtualCardLoadUnloadMoneyScreenKt.screenFooter(this.state, this.onAction, this.layoutState, composer, intValue);
        }
    }
}
