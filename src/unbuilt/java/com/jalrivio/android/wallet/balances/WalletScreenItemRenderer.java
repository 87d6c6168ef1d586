/*
 * Four-argument callback implementing wh.o_2 that binds two objects and a Function1. It hands
 * them, with the per-call arguments, to one of three item builders:
 * WalletScreenKt.transactionsItem, WalletScreenKt.balancePage, or
 * CardBalanceContainerKt.pagerPageContent. The types held in primary and secondary change with
 * kind, as do the types of the first two invoke arguments. So the constructor used, kind, and the
 * caller's arguments must all agree.
 */
package com.jalrivio.android.wallet.balances;

import com.jalrivio.android.wallet.cardBalances.CardBalanceContainerKt;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletState;

import java.util.List;

import q1.m_2;

import s0.d_2;

import v0.r_2;
import v0.y;

import wh.o_2;

// Merged lambda bodies; kind selects which one runs.
public final class WalletScreenItemRenderer implements o_2 {
    public final int kind;
    /**
     * Holds a WalletState.Success for kinds 0 and 1 and a v0.y for any other kind.
     */
    public final Object primary;
    public final kotlin.jvm.functions.Function1 function;
    /**
     * Holds the transaction List for kind 0, a WalletContract.State for kind 1, and a List
     * otherwise.
     */
    public final Object secondary;

    /**
     * Always builds kind 0. It takes the list first, but stores it in secondary and the success
     * state in primary.
     */
    public WalletScreenItemRenderer(
        List transactions,
        WalletState.Success success,
        kotlin.jvm.functions.Function1 function) {
        kind = 0;
        secondary = transactions;
        primary = success;
        this.function = function;
    }

    /**
     * Used for the other kinds. Its parameters go straight into the same-named fields, so primary
     * and secondary must already match the chosen kind.
     */
    public WalletScreenItemRenderer(Object primary,
                                    Object secondary, kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.function = function;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        // The first two invoke arguments differ by kind. Kind 0 takes a d_2 and an Integer index;
        // kind 1 takes an Integer page and a Float; the default takes an r_2 and an Integer page.
        // So kind 0 arguments given to a kind 1 instance fail on the first cast.
        switch (kind) {
            case 0: {
                List secondary = (List) this.secondary;
                WalletState.Success primary = (WalletState.Success) this.primary;
                d_2 scope = (d_2) arg1;
                int index = (Integer) arg2;
                m_2 composer = (m_2) arg3;
                int changed = (Integer) arg4;
                return WalletScreenKt.transactionsItem(secondary, primary,
                    function, scope, index, composer, changed);
            }
            case 1: {
                WalletState.Success primary = (WalletState.Success) this.primary;
                WalletContract.State secondary = (WalletContract.State) this.secondary;
                int page = (Integer) arg1;
                // Unboxing requires a non-null Float. A Double or Integer, such as 1 passed as an
                // Integer, throws ClassCastException.
                float offset = (Float) arg2;
                m_2 composer = (m_2) arg3;
                int changed = (Integer) arg4;
                return WalletScreenKt.balancePage(primary, secondary,
                    function, page, offset, composer, changed);
            }
            default: {
                y primary = (y) this.primary;
                List secondary = (List) this.secondary;
                r_2 scope = (r_2) arg1;
                int page = (Integer) arg2;
                m_2 composer = (m_2) arg3;
                int changed = (Integer) arg4;
                return CardBalanceContainerKt.pagerPageContent(primary, secondary,
                    function, scope, page, composer, changed);
            }
        }
    }
}
