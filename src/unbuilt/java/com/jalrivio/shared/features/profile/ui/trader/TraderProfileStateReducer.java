/*
 * Routes one integer index to one of thirty static single-argument methods, so one Function1 class
 * serves many callbacks. The targets are methods on the trader profile, swap, trades, wallet,
 * virtual card and deposit view models, plus one chat API method. The index is fixed at
 * construction, and invoke casts its argument to the type the chosen method takes and returns that
 * method's result unchanged. Callers must pair each index with an argument of the matching type.
 */
package com.jalrivio.shared.features.profile.ui.trader;

import com.jalrivio.shared.features.swap.ui.SwapContract;
import com.jalrivio.shared.features.swap.ui.SwapViewModel;
import com.jalrivio.shared.features.trade.data.ChatApi;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;
import com.jalrivio.shared.features.trade.ui.trades.TradesViewModel;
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

import io.ktor.client.plugins.HttpTimeoutConfig;

import kotlin.jvm.functions.Function1;

/**
 * Holds no state besides the index, so one instance can be invoked any number of times.
 */
public final class TraderProfileStateReducer implements Function1 {
    // Selects which function this instance delegates to.
    public final int caseIndex;

    /**
     * No range check happens here; any int is accepted, and values outside 0 to 28, negatives
     * included, reach the default branch at invoke time.
     */
    public TraderProfileStateReducer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts before calling, so an argument of the wrong type throws
        // ClassCastException and the target is never reached; a null argument passes the cast and
        // is handed on as null.
        switch (this.caseIndex) {
            case 0:
                // For example, an instance built with 1 passes its trader profile state to
                // reduceReportProfile and returns whatever that method builds.
                return TraderProfileViewModel.reduceUnblockProfile((TraderProfileContract.State) obj);
            case 1:
                return TraderProfileViewModel.reduceReportProfile((TraderProfileContract.State) obj);
            case 2:
                return TraderProfileViewModel.reduceProfileLoading((TraderProfileContract.State) obj);
            case 3:
                return SwapViewModel.stateWithLoading((SwapContract.State) obj);
            case 4:
                return SwapViewModel.stateWithoutLoading((SwapContract.State) obj);
            case 5:
                // Index 5 is the only branch that takes a Ktor timeout configuration instead of a
                // screen state.
                return ChatApi.configureSendTimeout((HttpTimeoutConfig) obj);
            case 6:
                return TradesViewModel.applyActiveTradesLoading((TradesContract.State) obj);
            case 7:
                return TradesViewModel.applyExpandToggle((TradesContract.State) obj);
            case 8:
                return WalletViewModel.stateWithLoading((WalletContract.State) obj);
            case 9:
                return WalletViewModel.stateWithoutLoading((WalletContract.State) obj);
            case 10:
                return WalletViewModel.stateWithRefreshing((WalletContract.State) obj);
            case 11:
                // Indexes 11 to 18 all accept the same virtual card settings state type and differ
                // only in the method reached.
                return VirtualCardSettingsViewModel.stateAfterTerminateClicked((VirtualCardSettingsContract.State) obj);
            case 12:
                return VirtualCardSettingsViewModel.stateAfterCopyText((VirtualCardSettingsContract.State) obj);
            case 13:
                return VirtualCardSettingsViewModel.stateAfterEnable2FADismiss((VirtualCardSettingsContract.State) obj);
            case 14:
                return VirtualCardSettingsViewModel.stateWithLoading((VirtualCardSettingsContract.State) obj);
            case 15:
                return VirtualCardSettingsViewModel.stateAfterFreezeClicked((VirtualCardSettingsContract.State) obj);
            case 16:
                return VirtualCardSettingsViewModel.stateAfterOtpDismiss((VirtualCardSettingsContract.State) obj);
            case 17:
                return VirtualCardSettingsViewModel.stateAfterTerminateCancelled((VirtualCardSettingsContract.State) obj);
            case 18:
                return VirtualCardSettingsViewModel.stateAfterFreezeCancelled((VirtualCardSettingsContract.State) obj);
            case 19:
                return CreateVirtualCardViewModel.clearCardState((CreateVirtualCardContract.State) obj);
            case 20:
                return CreateVirtualCardViewModel.advanceStepAfterConversion((CreateVirtualCardContract.State) obj);
            case 21:
                return CreateVirtualCardViewModel.advanceStepAfterKyc((CreateVirtualCardContract.State) obj);
            case 22:
                return CreateVirtualCardViewModel.advanceStepAfterFees((CreateVirtualCardContract.State) obj);
            case 23:
                return CreateVirtualCardViewModel.applyLoading((CreateVirtualCardContract.State) obj);
            case 24:
                return CreateVirtualCardViewModel.applyBackStep((CreateVirtualCardContract.State) obj);
            case 25:
                return VirtualCardLoadUnloadMoneyViewModel.applyLoadingState((VirtualCardLoadUnloadMoneyContract.State) obj);
            case 26:
                return VirtualCardLoadUnloadMoneyViewModel.stepBack((VirtualCardLoadUnloadMoneyContract.State) obj);
            case 27:
                return VirtualCardLoadUnloadMoneyViewModel.resetStepState((VirtualCardLoadUnloadMoneyContract.State) obj);
            case 28:
                return VirtualCardLoadUnloadMoneyViewModel.advanceStep((VirtualCardLoadUnloadMoneyContract.State) obj);
            default:
                // Any index without its own case, such as 29 or -1, lands here and is cast to a
                // deposit state, so a stray index paired with another state type fails at this
                // cast.
                return DepositViewModel.withAddressCopied((DepositContract.State) obj);
        }
    }
}
