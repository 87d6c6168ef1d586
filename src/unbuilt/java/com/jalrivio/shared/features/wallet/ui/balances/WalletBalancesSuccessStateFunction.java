/*
 * Holds a wallet success result, an item list and the view model. On invoke it passes them with
 * the current WalletContract.State to applyWalletSuccess for selector 0, or to
 * applyWalletRefreshSuccess for any other value. Both helpers receive the same three captured
 * values in the same order, so the selector alone decides which update is made.
 */
package com.jalrivio.shared.features.wallet.ui.balances;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class WalletBalancesSuccessStateFunction implements Function1 {
    public final int classId;
    public final WalletState.Success walletBalances;
    /**
     * Declared as ArrayList, so callers must supply that concrete list type rather than any List.
     */
    public final ArrayList $items;
    public final WalletViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return WalletViewModel.applyWalletSuccess(this.walletBalances, this.$items, this.viewModel, (WalletContract.State) obj);
            default:
                return WalletViewModel.applyWalletRefreshSuccess(this.walletBalances, this.$items, this.viewModel, (WalletContract.State) obj);
        }
    }

    /**
     * The selector comes last here, unlike the withdrawal builder where it sits in the middle.
     */
    public WalletBalancesSuccessStateFunction(WalletState.Success success, ArrayList arrayList, WalletViewModel walletViewModel, int i) {
        this.classId = i;
        this.walletBalances = success;
        this.$items = arrayList;
        this.viewModel = walletViewModel;
    }
}
