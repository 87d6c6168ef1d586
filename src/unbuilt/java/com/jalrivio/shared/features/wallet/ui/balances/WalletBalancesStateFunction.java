/*
 * Moves a WalletContract.State to its next form for status changes that need nothing but the view
 * model. Selectors 0, 1 and 2 apply the loading, error-cleared and refreshing helpers, and every
 * other value applies applyIdle.
 */
package com.jalrivio.shared.features.wallet.ui.balances;

import kotlin.jvm.functions.Function1;

public final class WalletBalancesStateFunction implements Function1 {
    /**
     * Only 0 to 2 have their own cases, so an unexpected value produces the idle update instead of
     * failing.
     */
    public final int classId;
    public final WalletViewModel viewModel;

    public WalletBalancesStateFunction(WalletViewModel walletViewModel, int i) {
        this.classId = i;
        this.viewModel = walletViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return WalletViewModel.applyLoading(this.viewModel, (WalletContract.State) obj);
            case 1:
                return WalletViewModel.applyErrorCleared(this.viewModel, (WalletContract.State) obj);
            case 2:
                return WalletViewModel.applyRefreshing(this.viewModel, (WalletContract.State) obj);
            default:
                return WalletViewModel.applyIdle(this.viewModel, (WalletContract.State) obj);
        }
    }
}
