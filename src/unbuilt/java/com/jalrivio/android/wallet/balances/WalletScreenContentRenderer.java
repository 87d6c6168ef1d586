/*
 * Three-argument callback implementing wh.n that binds a WalletState.Success, a
 * WalletContract.State and a Function1. On invoke it forwards all three, with the unpacked d_2,
 * m_2 and Integer arguments, to one of two targets. Kind 0 calls WalletScreenKt.totalBalanceItem;
 * any other kind calls cardBalanceSection. Both branches unpack the arguments identically and
 * differ only in the target.
 */
package com.jalrivio.android.wallet.balances;

import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletState;

import q1.m_2;

import s0.d_2;

import wh.n;

// Merged lambda bodies; kind selects which one runs.
public final class WalletScreenContentRenderer implements n {
    public final int kind;
    public final WalletState.Success success;
    public final WalletContract.State state;
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Parameter order is success, state, function, kind, and both targets receive the bound values
     * in that same order.
     */
    public WalletScreenContentRenderer(WalletState.Success success,
                                                     WalletContract.State state, kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.success = success;
        this.state = state;
        this.function = function;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Any kind other than 0, negatives included, renders the card balance section.
        switch (kind) {
            case 0: {
                d_2 scope = (d_2) arg1;
                m_2 composer = (m_2) arg2;
                // arg3 must be a non-null Integer; unboxing null throws NullPointerException
                // before the target runs.
                int changed = (Integer) arg3;
                return WalletScreenKt.totalBalanceItem(success, state,
                    function, scope, composer, changed);
            }
            default: {
                d_2 scope = (d_2) arg1;
                m_2 composer = (m_2) arg2;
                int changed = (Integer) arg3;
                return WalletScreenKt.cardBalanceSection(success, state,
                    function, scope, composer, changed);
            }
        }
    }
}
