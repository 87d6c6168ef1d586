/*
 * Stands in for the content of many screens, pickers, sheets and dialogs as a single two-argument
 * function. Each instance keeps a selector and two opaque values, and invoke uses the selector to
 * decide what those values are. It casts them, adds the first invoke argument cast to m_2 and the
 * second cast to Integer, calls one static content function and returns its result. The meaning of
 * $state and $onEvent depends entirely on the selector, so the code that builds an instance must
 * put the right objects in the right slots for that number.
 */
package com.jalrivio.android.home;

import com.jalrivio.android.listings.create.CreateListingScreenKt;
import com.jalrivio.android.listings.create.steps.PriceRateStepKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.listings.offers.OffersScreenKt;
import com.jalrivio.android.listings.pickers.ListingTypePickerKt;
import com.jalrivio.android.listings.pickers.SortingPickerKt;
import com.jalrivio.android.pickers.definitions.CurrencyPickerKt;
import com.jalrivio.android.pickers.definitions.ListingTagPickerKt;
import com.jalrivio.android.pickers.definitions.MultiplePaymentMethodPickerKt;
import com.jalrivio.android.pickers.definitions.OffersStatePickerKt;
import com.jalrivio.android.pickers.definitions.PaymentMethodPickerKt;
import com.jalrivio.android.pickers.definitions.TradeStatePickerKt;
import com.jalrivio.android.pickers.definitions.VaspProviderPickerKt;
import com.jalrivio.android.profile.profile.TraderProfileScreenKt;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapDialogKt;
import com.jalrivio.android.trade.open.sheets.AttachmentSheetKt;
import com.jalrivio.android.trade.trades.TradesFilterBarKt;
import com.jalrivio.android.trade.trades.TradesScreenKt;
import com.jalrivio.android.wallet.balances.WalletScreenKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.WithdrawScreenKt;
import com.jalrivio.shared.domain.trades.TradesGroup;
import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.domain.wallet.Transaction;
import com.jalrivio.shared.domain.wallet.TransactionStatusBundle;
import com.jalrivio.shared.features.home.ui.HomeViewModel;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsViewModel;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;
import com.jalrivio.shared.features.listings.ui.offers.OffersContract;
import com.jalrivio.shared.features.listings.ui.pickers.ListingTypePickerViewModel;
import com.jalrivio.shared.features.listings.ui.pickers.SortingPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.CurrencyPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.ListingTagPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.OfferStatePickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.PaymentMethodPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.TradeStatePickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.VaspProviderPickerViewModel;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileViewModel;
import com.jalrivio.shared.features.swap.ui.SwapContract;
import com.jalrivio.shared.features.swap.ui.SwapViewModel;
import com.jalrivio.shared.features.trade.ui.trades.TradesContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositViewModel;
import com.jalrivio.shared.features.wallet.ui.transactionStatus.TransactionStatusViewModel;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract;
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.b1_2;
import q1.m_2;
import q1.s2_2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Despite its name, this slot holds whatever the selected target takes first: a view model, a
     * contract State, a Function1, a TransactionStatusBundle, a TradesGroup, a Transaction or a
     * g.m_2.
     */
    public final Object $state;
    /**
     * Holds the target's second value, which varies just as much: an s2_2, a Function1, a
     * Function0, a contract State, a view model, a Balance or a b1_2.
     */
    public final Object $onEvent;
    // Chooses which screen content invoke() composes
    public final int selector;

    /**
     * The selector is the first parameter here, while ComposableDispatchLambda and
     * ValueCallbackAdapter take it last. Nothing checks that state and onEvent match the types the
     * chosen case will cast them to, so a mismatch only shows up as ClassCastException when invoke
     * runs.
     */
    public ScreenContentLambda(int selector, Object state, Object onEvent) {
        this.selector = selector;
        this.$state = state;
        this.$onEvent = onEvent;
    }

    /**
     * The second argument is cast to Integer in every case, so a non-Integer value throws
     * ClassCastException after the selector is matched.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.selector) {
            // Runs for 29 and for any number outside 0 to 28, treating the values as a
            // WithdrawViewModel and an s2_2; selector -1, for example, composes the same content
            // as 29.
            default: {
                return WithdrawScreenKt.WithdrawScreenContent((WithdrawViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 28: {
                // Here and in case 1 the slots are reversed compared with most cases: $state holds
                // the Function1 and $onEvent holds the contract State, so an instance for these
                // numbers must be built as (selector, callback, state).
                return WithdrawScreenKt.WithdrawContent((Function1) this.$state, (WithdrawContract.State) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 27: {
                return TransactionStatusPageScreenKt.TransactionDetailsContent((Transaction) this.$state, (Function1) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 26: {
                // Unlike the other view-model cases, the view model sits in $onEvent and the
                // bundle in $state, so the usual view-model-first order does not apply.
                return TransactionStatusPageScreenKt.TransactionStatusPageContent((TransactionStatusBundle) this.$state, (TransactionStatusViewModel) this.$onEvent,
                        (m_2) o, (Integer) o2);
            }
            case 25: {
                return DepositScreenKt.DepositScreenContent((DepositViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 24: {
                return DepositScreenKt.DepositContent((DepositContract.State) this.$state, (Function1) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 23: {
                return VirtualCardLoadUnloadMoneyScreenKt.VirtualCardLoadUnloadMoneyContent((VirtualCardLoadUnloadMoneyViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o,
                        (Integer) o2);
            }
            case 22: {
                return CreateVirtualCardScreenKt.CreateVirtualCardContent((CreateVirtualCardViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 21: {
                // Cases 4, 14, 20, 21 and 24 use the common State-then-Function1 order; compare
                // cases 1 and 28, which reverse it.
                return WalletScreenKt.WalletContent((WalletContract.State) this.$state, (Function1) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 20: {
                return TradesScreenKt.TradesContent((TradesContract.State) this.$state, (Function1) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 19: {
                // $onEvent carries a TradesContract.State rather than any callback, and $state
                // carries the TradesGroup.
                return TradesFilterBarKt.TradesFilterContent((TradesGroup) this.$state, (TradesContract.State) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 18: {
                // The first cast spells out g.m_2 because plain m_2 refers to the imported q1.m_2
                // used for the first invoke argument; the two are different types.
                return AttachmentSheetKt.AttachmentSheetContent((g.m_2) this.$state, (b1_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 17: {
                // Cases 17 and 2 take a Function0 in $onEvent, so the target gets a no-argument
                // action rather than a Function1.
                return ConfirmSwapDialogKt.ConfirmSwapDialogContent((SwapContract.State) this.$state, (Function0) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 16: {
                // $onEvent is a Balance here, a data value and not a callback.
                return SwapScreenKt.SwapContent((SwapViewModel) this.$state, (Balance) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 15: {
                return TraderProfileScreenKt.TraderProfileScreenContent((TraderProfileViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 14: {
                return TraderProfileScreenKt.TraderProfileContent((TraderProfileContract.State) this.$state, (Function1) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 13: {
                // Cases 5 to 13 share one pattern, a picker view model in $state and an s2_2 in
                // $onEvent; case 9 differs only in that its view model is a ListingsViewModel.
                return VaspProviderPickerKt.VaspProviderPickerContent((VaspProviderPickerViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 12: {
                return TradeStatePickerKt.TradeStatePickerContent((TradeStatePickerViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 11: {
                return PaymentMethodPickerKt.PaymentMethodPickerContent((PaymentMethodPickerViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 10: {
                return OffersStatePickerKt.OffersStatePickerContent((OfferStatePickerViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 9: {
                return MultiplePaymentMethodPickerKt.MultiplePaymentMethodPickerContent((ListingsViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 8: {
                return ListingTagPickerKt.ListingTagPickerContent((ListingTagPickerViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 7: {
                return CurrencyPickerKt.CurrencyPickerContent((CurrencyPickerViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 6: {
                return SortingPickerKt.SortingPickerContent((SortingPickerViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 5: {
                return ListingTypePickerKt.ListingTypePickerContent((ListingTypePickerViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 4: {
                return OffersScreenKt.OffersContent((OffersContract.State) this.$state, (Function1) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 3: {
                // Case 3 follows the view model and s2_2 pattern that cases 0, 5 to 13, 15, 22,
                // 23, 25 and the default also use.
                return ListingDetailsScreenKt.ListingDetailsContent((ListingDetailsViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 2: {
                return PriceRateStepKt.PriceRateStepContent((CreateListingContract.State) this.$state, (Function0) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 1: {
                return CreateListingScreenKt.CreateListingContent((Function1) this.$state, (CreateListingContract.State) this.$onEvent, (m_2) o, (Integer) o2);
            }
            case 0: {
                // Selector 0 composes the home screen content from a HomeViewModel and an s2_2; as
                // in every case, whatever HomeScreenKt returns is passed back unchanged.
                return HomeScreenKt.HomeScreenContent((HomeViewModel) this.$state, (s2_2) this.$onEvent, (m_2) o, (Integer) o2);
            }
        }
    }
}
