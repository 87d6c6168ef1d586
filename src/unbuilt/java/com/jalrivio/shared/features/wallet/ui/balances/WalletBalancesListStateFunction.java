/*
 * Applies a captured list to a WalletContract.State through a WalletViewModel helper picked by the
 * selector. Case 0 calls applyBalances and any other value calls applyBalanceUpdate. Both helpers
 * receive the view model, the list and the state in that order, and invoke returns whatever the
 * helper returns.
 */
package com.jalrivio.shared.features.wallet.ui.balances;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WalletBalancesListStateFunction implements Function1 {
    public final int classId;
    public final WalletViewModel viewModel;
    public final List $items;

    public WalletBalancesListStateFunction(WalletViewModel walletViewModel, List list, int i) {
        this.classId = i;
        this.viewModel = walletViewModel;
        this.$items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        List list = this.$items;
        // The cast happens before the switch, so a wrong argument type fails before any helper is
        // chosen.
        WalletContract.State state = (WalletContract.State) obj;
        switch (i) {
            case 0:
                return WalletViewModel.applyBalances(this.viewModel, list, state);
            default:
                return WalletViewModel.applyBalanceUpdate(this.viewModel, list, state);
        }
    }
}
