/*
 * A Function1 that captures one List and, when invoked, passes that list with its argument to one
 * of twenty-two static helpers picked by kind, returning the helper's result. The helpers sit in
 * the camera surface manager, two screen files and several view models and pickers, so one class
 * serves many call sites. Kind alone decides how the argument is cast, so a mismatch throws
 * ClassCastException.
 */
package androidx.camera.camera2.impl;

import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.listings.create.steps.PriceRateStepKt;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityContract;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityViewModel;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel;
import com.jalrivio.shared.features.pickers.PaymentMethodsPickerContract;
import com.jalrivio.shared.features.pickers.PickerContract;
import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.CurrencyPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.ListingTagPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.MultiplePaymentMethodPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.OfferStatePickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.PaymentMethodPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.TradeStatePickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.VaspProviderPickerViewModel;
import com.jalrivio.shared.features.wallet.ui.balances.WalletContract;
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.compose.ItemAccessor;

public final class t_2 implements Function1 {
    public final int kind;
    /**
     * The same list reference is passed to every helper. This class neither reads nor copies it,
     * so changes the owner makes to the list are seen on the next invoke.
     */
    public final List items;

    /**
     * Kind must match the argument type the caller will pass. Values above 20 or below 0 all reach
     * the CreateVirtualCardViewModel branch.
     */
    public t_2(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                // Kind 0 alone takes a Throwable. A null argument passes the cast unchanged, since
                // casting null never fails.
                return UseCaseSurfaceManager.a(this.items, (Throwable) state);
            case 1:
                // Kinds 1 to 6 take an ItemAccessor instead of a state, and each pairs the list
                // with it in a different helper from the two screen files.
                return ChangePasswordScreenKt.requestCurrentPasswordFocus(this.items, (ItemAccessor) state);
            case 2:
                return ChangePasswordScreenKt.requestReenterFocus(this.items, (ItemAccessor) state);
            case 3:
                return PriceRateStepKt.focusMarginRate(this.items, (ItemAccessor) state);
            case 4:
                return PriceRateStepKt.focusPaymentWindow(this.items, (ItemAccessor) state);
            case 5:
                return PriceRateStepKt.focusMinAmount(this.items, (ItemAccessor) state);
            case 6:
                return PriceRateStepKt.focusMaxAmount(this.items, (ItemAccessor) state);
            case 7:
                // Kinds 7 to 11 combine the list with a screen's contract State, each casting to
                // that screen's own State type.
                return AccountActivityViewModel.withSuccessState(this.items, (AccountActivityContract.State) state);
            case 8:
                return ConnectedDevicesViewModel.connectedDevicesSuccessState(this.items, (ConnectedDevicesContract.State) state);
            case 9:
                return CreateListingViewModel.applyFeesReceived(this.items, (CreateListingContract.State) state);
            case 10:
                return CreateListingViewModel.applyBlockedCountries(this.items, (CreateListingContract.State) state);
            case 11:
                return CreateListingViewModel.applyTagsReceived(this.items, (CreateListingContract.State) state);
            case 12:
                // Kinds 12 to 19 serve the pickers. All but kind 15 cast to PickerContract.State,
                // while 15 needs PaymentMethodsPickerContract.State.
                return CountriesPickerViewModel.withCountries(this.items, (PickerContract.State) state);
            case 13:
                return CurrencyPickerViewModel.withCurrencies(this.items, (PickerContract.State) state);
            case 14:
                return ListingTagPickerViewModel.withItems(this.items, (PickerContract.State) state);
            case 15:
                return MultiplePaymentMethodPickerViewModel.withItems(this.items, (PaymentMethodsPickerContract.State) state);
            case 16:
                return OfferStatePickerViewModel.withItems(this.items, (PickerContract.State) state);
            case 17:
                return PaymentMethodPickerViewModel.withItems(this.items, (PickerContract.State) state);
            case 18:
                return TradeStatePickerViewModel.withTradeStates(this.items, (PickerContract.State) state);
            case 19:
                return VaspProviderPickerViewModel.withVaspProviders(this.items, (PickerContract.State) state);
            case 20:
                // Kind 20 and the default both take contract states, from the wallet balances and
                // virtual card screens.
                return WalletViewModel.withWalletItems(this.items, (WalletContract.State) state);
            default:
                return CreateVirtualCardViewModel.applyCryptosList(this.items, (CreateVirtualCardContract.State) state);
        }
    }
}
