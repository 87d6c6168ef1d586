/*
 * Replays one composable call. An instance stores two captured objects, two int flag values and a
 * branch index. Given the current Composer and a boxed int, invoke casts the captured objects to
 * the types its branch expects. It then forwards them, the stored ints, the Composer and the
 * unboxed int to a static recompose function of one picker, screen or view, and returns that
 * function's result. Case 21 is the exception: it calls a layout helper directly and returns Unit.
 * Because every field is final, an instance re-runs the same branch with the same captured values,
 * and the branch index must match the captured types or the casts throw ClassCastException.
 */
package com.jalrivio.android.pickers.countries.mutliple;

import app.screens.ComposableLambdaImpl;

import com.jalrivio.android.listings.MarginViewKt;
import com.jalrivio.android.pickers.definitions.CurrencyPickerKt;
import com.jalrivio.android.pickers.definitions.ListingTagPickerKt;
import com.jalrivio.android.pickers.definitions.OffersStatePickerKt;
import com.jalrivio.android.pickers.definitions.PaymentMethodPickerKt;
import com.jalrivio.android.pickers.definitions.TradeStatePickerKt;
import com.jalrivio.android.pickers.definitions.VaspProviderPickerKt;
import com.jalrivio.android.profile.profile.TraderProfileScreenKt;
import com.jalrivio.android.profile.profile.content.FeedbackContentKt;
import com.jalrivio.android.profile.volumes.VolumesScreenKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.composables.swapForm.SwapDetailsInfoKt;
import com.jalrivio.android.trade.trades.TradeStateKt;
import com.jalrivio.android.wallet.balances.WalletScreenKt;
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardScreenKt;
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyScreenKt;
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsScreenKt;
import com.jalrivio.android.wallet.cardBalances.transactions.VirtualCardTransactionItemKt;
import com.jalrivio.android.wallet.deposit.DepositScreenKt;
import com.jalrivio.android.wallet.transaction.TransactionStatusPageScreenKt;
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationScreenKt;
import com.jalrivio.android.webview.WebArguments;
import com.jalrivio.android.webview.WebScreenKt;
import com.jalrivio.shared.domain.listings.MarginFormat;
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument;
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettingsArgument;
import com.jalrivio.shared.domain.payments.Crypto;
import com.jalrivio.shared.domain.payments.Currency;
import com.jalrivio.shared.domain.payments.OffersStateFilter;
import com.jalrivio.shared.domain.payments.PaymentMethod;
import com.jalrivio.shared.domain.payments.Tag;
import com.jalrivio.shared.domain.payments.TradeState;
import com.jalrivio.shared.domain.payments.VaspProvider;
import com.jalrivio.shared.domain.trader.Feedback;
import com.jalrivio.shared.domain.wallet.TransactionStatusBundle;
import com.jalrivio.shared.domain.wallet.VirtualCardTransaction;
import com.jalrivio.shared.domain.wallet.Withdrawal;
import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.CurrencyPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.ListingTagPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.OfferStatePickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.PaymentMethodPickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.TradeStatePickerViewModel;
import com.jalrivio.shared.features.pickers.definitions.VaspProviderPickerViewModel;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileViewModel;
import com.jalrivio.shared.features.profile.ui.volumes.VolumesViewModel;
import com.jalrivio.shared.features.scanner.ui.AddressScannerViewModel;
import com.jalrivio.shared.features.swap.ui.SwapDetails;
import com.jalrivio.shared.features.wallet.ui.balances.WalletViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.VirtualCardSettingsViewModel;
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;
import com.jalrivio.shared.features.wallet.ui.deposit.DepositViewModel;
import com.jalrivio.shared.features.wallet.ui.transactionStatus.TransactionStatusViewModel;
import com.jalrivio.shared.features.wallet.ui.withdraw.confirmation.WithdrawConfirmationViewModel;
import com.jalrivio.shared.features.webview.ui.WebViewModel;

import uiTheme.ComposeModifierHolder;

import java.util.List;

import composeKit.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeUi.ComposerKt;
import composeUi.Composer;

import app.navigation.CoroutineScopeHolder;

/**
 * Shared recomposition lambda; {@code selector} picks which composable is
 * re-invoked with the two captured arguments and the stored flag values.
 */
public final class SwitchingFunction2 implements Function2 {
    /**
     * Values 0 to 22 have their own case, and all other ints, negatives included, reach the
     * default case. The default case expects the modifier holder second, not first as in cases 8,
     * 11, 13, 14, 20, 21 and 22.
     */
    public final int selector;
    /**
     * Captured first parameter. Its required type depends on selector, for example a Currency for
     * case 1 or a String for case 7.
     */
    public final Object first;
    /**
     * Captured second parameter. In most branches it is a view model; otherwise it is a contract
     * State, a domain value or a content lambda.
     */
    public final Object second;
    /**
     * Stored at construction and forwarded as-is to each recompose call. Only case 21 alters it,
     * setting the lowest bit before passing it through ComposerKt.updateChangedFlags.
     */
    public final int changedBits;
    /**
     * Forwarded unchanged in every branch. The recompose calls take it before the Composer, while
     * contentBox in case 21 takes it after.
     */
    public final int defaultBits;

    /**
     * The selector comes last in the argument list, after both objects and both ints. For example,
     * new SwitchingFunction2(currency, viewModel, 0, 0, 1) builds a currency-picker replay.
     */
    public SwitchingFunction2(Object o, Object o1, int i1, int i2, int i3) {
        selector = i3;
        first = o;
        second = o1;
        changedBits = i1;
        defaultBits = i2;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // Every branch declares locals named first and second that shadow the fields, which is why
        // the fields are read through this.
        switch (selector) {
            case 0:
                {
                    // The casts run before any composable work, so a selector paired with the
                    // wrong captured types fails at this point with ClassCastException.
                    MultipleCountriesPickerArgument first = (MultipleCountriesPickerArgument) this.first;
                    CountriesPickerViewModel second = (CountriesPickerViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    // Unboxing the second invoke argument throws NullPointerException if it is
                    // null. The resulting int is passed last, after the Composer, and every
                    // numbered case except 21 repeats this shape.
                    int intValue = (Integer) value;
                    return MultipleCountriesPickerKt.recomposeMultipleCountriesPicker(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 1:
                {
                    // Cases 1 to 6 differ only in the selected-value type and its matching picker
                    // view model. The value, here a Currency, goes first and the view model
                    // second.
                    Currency first = (Currency) this.first;
                    CurrencyPickerViewModel second = (CurrencyPickerViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return CurrencyPickerKt.recomposeCurrencyPicker(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 2:
                {
                    Tag first = (Tag) this.first;
                    ListingTagPickerViewModel second = (ListingTagPickerViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return ListingTagPickerKt.recomposeListingTagPicker(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 3:
                {
                    OffersStateFilter first = (OffersStateFilter) this.first;
                    OfferStatePickerViewModel second = (OfferStatePickerViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return OffersStatePickerKt.recomposeOffersStatePicker(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 4:
                {
                    PaymentMethod first = (PaymentMethod) this.first;
                    PaymentMethodPickerViewModel second = (PaymentMethodPickerViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return PaymentMethodPickerKt.recomposePaymentMethodPicker(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 5:
                {
                    TradeState first = (TradeState) this.first;
                    TradeStatePickerViewModel second = (TradeStatePickerViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return TradeStatePickerKt.recomposeTradeStatePicker(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 6:
                {
                    VaspProvider first = (VaspProvider) this.first;
                    VaspProviderPickerViewModel second = (VaspProviderPickerViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return VaspProviderPickerKt.recomposeVaspProviderPicker(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 7:
                {
                    // Unlike the picker cases, the first object here is a plain String rather than
                    // a domain type.
                    String first = (String) this.first;
                    TraderProfileViewModel second = (TraderProfileViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return TraderProfileScreenKt.recomposeTraderProfileScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 8:
                {
                    // This begins the branches (8, 11, 13, 14, 20 and 22) that take the modifier
                    // holder first and the displayed value second.
                    ComposeModifierHolder first = (ComposeModifierHolder) this.first;
                    Feedback second = (Feedback) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return FeedbackContentKt.recomposeFeedbackContent(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 9:
                {
                    // This is a raw List cast, so the element types are not checked by it.
                    List first = (List) this.first;
                    VolumesViewModel second = (VolumesViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return VolumesScreenKt.recomposeVolumesScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 10:
                {
                    Crypto first = (Crypto) this.first;
                    AddressScannerViewModel second = (AddressScannerViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return AddressScannerScreenKt.recomposeAddressScannerScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 11:
                {
                    ComposeModifierHolder first = (ComposeModifierHolder) this.first;
                    // Here TradeState is the displayed value, while case 5 takes it as the
                    // picker's current selection.
                    TradeState second = (TradeState) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return TradeStateKt.recomposeTradeState(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 12:
                {
                    // The only branch whose first object is a CoroutineScopeHolder instead of an
                    // argument or a modifier.
                    CoroutineScopeHolder first = (CoroutineScopeHolder) this.first;
                    WalletViewModel second = (WalletViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return WalletScreenKt.recomposeWalletScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 13:
                {
                    ComposeModifierHolder first = (ComposeModifierHolder) this.first;
                    // Cases 13 and 14 pass a contract's State object in place of a view model.
                    CreateVirtualCardContract.State second = (CreateVirtualCardContract.State) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return CreateVirtualCardScreenKt.recomposeCreateVirtualCardScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 14:
                {
                    ComposeModifierHolder first = (ComposeModifierHolder) this.first;
                    VirtualCardLoadUnloadMoneyContract.State second = (VirtualCardLoadUnloadMoneyContract.State) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return VirtualCardLoadUnloadMoneyScreenKt.recomposeVirtualCardLoadUnloadMoneyScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 15:
                {
                    GoToVirtualCardSettingsArgument first = (GoToVirtualCardSettingsArgument) this.first;
                    VirtualCardSettingsViewModel second = (VirtualCardSettingsViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return VirtualCardSettingsScreenKt.recomposeVirtualCardSettingsScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 16:
                {
                    // Crypto is also the first object of case 10. The two branches are told apart
                    // only by selector and by the view model type.
                    Crypto first = (Crypto) this.first;
                    DepositViewModel second = (DepositViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return DepositScreenKt.recomposeDepositScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 17:
                {
                    TransactionStatusBundle first = (TransactionStatusBundle) this.first;
                    TransactionStatusViewModel second = (TransactionStatusViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return TransactionStatusPageScreenKt.recomposeTransactionStatusPageScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 18:
                {
                    Withdrawal first = (Withdrawal) this.first;
                    WithdrawConfirmationViewModel second = (WithdrawConfirmationViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return WithdrawConfirmationScreenKt.recomposeWithdrawConfirmationScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 19:
                {
                    WebArguments first = (WebArguments) this.first;
                    WebViewModel second = (WebViewModel) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return WebScreenKt.recomposeWebScreen(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 20:
                {
                    ComposeModifierHolder first = (ComposeModifierHolder) this.first;
                    MarginFormat second = (MarginFormat) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return MarginViewKt.recomposeMarginView(first, second, changedBits, defaultBits, composer2, intValue);
                }
            case 21:
                {
                    ComposeModifierHolder first = (ComposeModifierHolder) this.first;
                    ComposableLambdaImpl second = (ComposableLambdaImpl) this.second;
                    Composer composer2 = (Composer) composer;
                    ((Integer) value).getClass();
                    // The boxed int is unused here, but getClass still throws NullPointerException
                    // on null, so a null argument fails just as it does in the other branches.
                    // ORing 1 into changedBits sets its lowest bit before the update: for example,
                    // 6 becomes 7 and 7 stays 7.
                    ComposeHelpers.contentBox(first, second, composer2, ComposerKt.updateChangedFlags(changedBits | 1), defaultBits);
                    // The result of contentBox is not passed back, so Unit.INSTANCE is returned
                    // explicitly to satisfy Function2.
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    ComposeModifierHolder first = (ComposeModifierHolder) this.first;
                    SwapDetails second = (SwapDetails) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return SwapDetailsInfoKt.recomposeSwapDetailsInfo(first, second, changedBits, defaultBits, composer2, intValue);
                }
            default:
                {
                    // Catch-all for every selector outside 0 to 22. Its roles are swapped relative
                    // to the modifier branches: the transaction comes first and the modifier
                    // holder second.
                    VirtualCardTransaction first = (VirtualCardTransaction) this.first;
                    ComposeModifierHolder second = (ComposeModifierHolder) this.second;
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) value;
                    return VirtualCardTransactionItemKt.recomposeVirtualCardTransactionItem(first, second, changedBits, defaultBits, composer2, intValue);
                }
        }
    }
}
