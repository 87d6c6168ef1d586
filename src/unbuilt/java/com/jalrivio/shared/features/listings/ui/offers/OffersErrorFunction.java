/*
 * Packages a Throwable and a kind code as one function that applies the error to the state of one
 * of several screens: offers, trader profile, wallet, virtual card, deposit and withdraw. invoke
 * casts its argument to the State type of the screen the kind selects and returns that view
 * model's reducer result. The kind therefore fixes both the reducer and the state type the caller
 * must supply.
 */
package com.jalrivio.shared.features.listings.ui.offers;

import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileViewModel;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositViewModel;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel;

import kotlin.jvm.functions.Function1;

// Applies the captured error to the state of the screen chosen by kind.
public final class OffersErrorFunction implements Function1 {
    public final int kind;
    public final Throwable error;

    /**
     * The kind is not checked here, so an unknown value only shows up as the default branch being
     * taken.
     */
    public OffersErrorFunction(Throwable th, int i) {
        this.kind = i;
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts to a different State class. For example, kind 4 needs a
        // TraderProfileContract.State, and passing a WalletContract.State there throws
        // ClassCastException.
        switch (this.kind) {
            // Kinds 0 to 2 cover the offers screen's load, load-more and action errors.
            case 0:
                return OffersViewModel.withLoadError(this.error, (OffersContract.State) obj);
            case 1:
                return OffersViewModel.withLoadMoreError(this.error, (OffersContract.State) obj);
            case 2:
                return OffersViewModel.withActionError(this.error, (OffersContract.State) obj);
            // Kinds 3 and 4 split trader-profile errors between the profile and its listings.
            case 3:
                return TraderProfileViewModel.withProfileError(this.error, (TraderProfileContract.State) obj);
            case 4:
                return TraderProfileViewModel.withListingsError(this.error, (TraderProfileContract.State) obj);
            // Kinds 5 and 6 separate wallet balance errors from transaction errors.
            case 5:
                return WalletViewModel.withBalancesError(this.error, (WalletContract.State) obj);
            case 6:
                return WalletViewModel.withTransactionsError(this.error, (WalletContract.State) obj);
            // Kinds 7 to 9 each target a different virtual card screen, all through a reducer
            // named withError.
            case 7:
                return VirtualCardSettingsViewModel.withError(this.error, (VirtualCardSettingsContract.State) obj);
            case 8:
                return CreateVirtualCardViewModel.withError(this.error, (CreateVirtualCardContract.State) obj);
            case 9:
                return VirtualCardLoadUnloadMoneyViewModel.withError(this.error, (VirtualCardLoadUnloadMoneyContract.State) obj);
            case 10:
                return DepositViewModel.withError(this.error, (DepositContract.State) obj);
            // Kinds 11 to 14 cover the withdraw steps of initialize, fee, validation and submit.
            case 11:
                return WithdrawViewModel.withInitializeError(this.error, (WithdrawContract.State) obj);
            case 12:
                return WithdrawViewModel.withFeeError(this.error, (WithdrawContract.State) obj);
            case 13:
                return WithdrawViewModel.withValidationError(this.error, (WithdrawContract.State) obj);
            case 14:
                return WithdrawViewModel.withSubmitError(this.error, (WithdrawContract.State) obj);
            // Kind 15 and any value outside 0 to 14 use the withdraw confirm reducer.
            default:
                return WithdrawViewModel.withConfirmError(this.error, (WithdrawContract.State) obj);
        }
    }
}
