/*
 * Captures two untyped values and a mode, and when called with one argument forwards both captured
 * values plus the argument to one of thirty static helpers. The helpers sit in screen, view-model,
 * repository and API classes. Each mode casts first, second and the input to its own types, so the
 * values given at construction must match what that mode expects. Many modes pass a feature's
 * Contract.State as the input, with captured values such as an event, a view model or a loaded
 * result. Others cover list building (r_2 input), lifecycle setup (b0_2), click handling, web view
 * creation from a Context, credential storage, database writes and form parameter building.
 */
package com.jalrivio.android.profile.profile.content;

import android.content.Context;

import androidx.camera.core.ImageProxy;
import androidx.lifecycle.t_2;
import androidx.lifecycle.y;

import com.jalrivio.android.profile.volumes.VolumesScreenKt;
import com.jalrivio.android.scanner.AddressAnalyzer;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.trade.open.OpenTradeScreenKt;
import com.jalrivio.android.trade.open.chat.ChatContentKt;
import com.jalrivio.android.wallet.balances.WalletScreenKt;
import com.jalrivio.android.wallet.cardBalances.CardBalanceContainerKt;
import com.jalrivio.android.webview.WebScreenKt;
import com.jalrivio.shared.domain.account.AccountNotificationProvider;
import com.jalrivio.shared.domain.account.AccountSettings;
import com.jalrivio.shared.domain.account.ExtraStepVerificationResponse;
import com.jalrivio.shared.domain.auth.Credentials;
import com.jalrivio.shared.domain.auth.Passcode;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.domain.listings.EditingListing;
import com.jalrivio.shared.domain.listings.Listing;
import com.jalrivio.shared.domain.payments.PaymentMethod;
import com.jalrivio.shared.domain.rates.data.Rates;
import com.jalrivio.shared.domain.trades.OpenTradeMessage;
import com.jalrivio.shared.domain.verification.NameVisibilityOptions;
import com.jalrivio.shared.domain.verification.VerificationDocument;
import com.jalrivio.shared.domain.verification.VerificationInfo;
import com.jalrivio.shared.domain.verification.VerificationLevel;
import com.jalrivio.shared.domain.wallet.Balance;
import com.jalrivio.shared.domain.wallet.VirtualCardFilter;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel;
import com.jalrivio.shared.features.account.ui.settings.SettingsContract;
import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel;
import com.jalrivio.shared.features.connect.data.secure.CryptographyRepository;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordViewModel;
import com.jalrivio.shared.features.connect.ui.register.RegisterContract;
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordViewModel;
import com.jalrivio.shared.features.listings.data.ListingsDatabaseClient;
import com.jalrivio.shared.features.listings.data.TagsApi;
import com.jalrivio.shared.features.listings.ui.create.ChooseCoinStep;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel;
import com.jalrivio.shared.features.listings.ui.create.Mode;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsViewModel;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;
import com.jalrivio.shared.features.profile.ui.trader.ProfileState;
import com.jalrivio.shared.features.swap.ui.SwapViewModel;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeContract;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeViewModel;
import com.jalrivio.shared.features.webview.ui.WebContract;
import com.jalrivio.shared.storage.settings.SafeSettingsClient;

import io.ktor.http.ParametersBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import l2.k_2;

import q1.b0_2;
import q1.s2_2;

import rg.h_2;

import s0.r_2;

public final class ScreenStateLambda implements Function1 {
    /**
     * Its runtime type depends entirely on the mode; with the second constructor it is always the
     * supplied List, as modes 0, 1, 21 and 25 expect.
     */
    public final Object first;
    public final Object second;
    /**
     * Fixed per instance; only values 0 through 28 have explicit cases, and any other value
     * reaches ListingsViewModel.withPaymentMethodCategories.
     */
    public final int mode;

    /**
     * Nothing is checked here: if obj or second do not match the casts of the chosen mode, the
     * mismatch only surfaces as a ClassCastException when invoke() runs.
     */
    public ScreenStateLambda(int mode, Object obj, Object second) {
        this.mode = mode;
        this.first = obj;
        this.second = second;
    }

    /**
     * Arguments arrive as (second, list, mode), the reverse of the field names, and the list
     * always ends up in first; swapping them at a call site would break the List cast in modes
     * such as 0 and 21.
     */
    public ScreenStateLambda(Object second, List list, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.mode) {
            // Mode 0 needs first to be a List and second a ProfileState.Profile; the incoming r_2
            // is passed last.
            case 0:
                return FeedbackContentKt.addFeedbackItems((List) this.first, (ProfileState.Profile) this.second, (r_2) input);
            // The captured values are handed over in reversed order here: second (s2_2) comes
            // before first (List).
            case 1:
                return VolumesScreenKt.addVolumeItems((s2_2) this.second, (List) this.first, (r_2) input);
            // Unlike modes 0 and 1, the list is the call argument rather than a captured value,
            // while the analyzer and the ImageProxy are captured.
            case 2:
                return AddressAnalyzer.processScanResults((AddressAnalyzer) this.first, (ImageProxy) this.second, (List) input);
            // Modes 3 and 4 share a shape: a lifecycle object in first, a view model in second,
            // and a b0_2 argument supplied by the caller.
            case 3:
                return SwapScreenKt.relaySwapScreenDisposeEffect((t_2) this.first, (SwapViewModel) this.second, (b0_2) input);
            case 4:
                return OpenTradeScreenKt.registerLifecycleObserver((y) this.first, (OpenTradeViewModel) this.second,
                        (b0_2) input);
            // Modes 5 and 6 keep the Function1 in second; mode 5 receives an OpenTradeMessage and
            // mode 6 a String as the argument.
            case 5:
                return ChatContentKt.onMessageActionClicked((k_2) this.first, (Function1) this.second,
                        (OpenTradeMessage) input);
            case 6:
                return ChatContentKt.onDetailsErrorAction((OpenTradeContract.State) this.first, (Function1) this.second,
                        (String) input);
            // Two Balance values reach the helper: the captured one in second and the one passed
            // in, in that order, after the Function1 from first.
            case 7:
                return WalletScreenKt.balanceSwapClicked((Function1) this.first, (Balance) this.second, (Balance) input);
            // Same pattern as mode 7, with a captured VirtualCardFilter followed by the one passed
            // in.
            case 8:
                return CardBalanceContainerKt.onVirtualCardFilterClicked((Function1) this.first,
                        (VirtualCardFilter) this.second, (VirtualCardFilter) input);
            // The Context is not captured; it arrives as the argument, so the web view is created
            // from whatever Context the caller supplies at call time.
            case 9:
                return WebScreenKt.createWebView((WebContract.State) this.first, (Function1) this.second, (Context) input);
            // Modes 10 through 16 and 18 through 20 receive the feature's current Contract.State
            // as the argument and pass it last, after the captured event or value and the view
            // model.
            case 10:
                return ChangePasswordViewModel.withNewPasswordTyped((ChangePasswordContract.Event.OnNewPasswordTyped) this.first,
                        (ChangePasswordViewModel) this.second, (ChangePasswordContract.State) input);
            case 11:
                return SettingsViewModel.withExtraStepDialogEffect((SettingsViewModel) this.first, (String) this.second,
                        (SettingsContract.State) input);
            case 12:
                return SettingsViewModel.withExtraStepOkMessage((SettingsViewModel) this.first,
                        (ExtraStepVerificationResponse.ExtraStepVerificationResponseOK) this.second,
                        (SettingsContract.State) input);
            case 13:
                return SettingsViewModel.withNotificationProvider((AccountSettings) this.first,
                        (AccountNotificationProvider) this.second, (SettingsContract.State) input);
            case 14:
                return VerificationInfoViewModel.withSelectedDocument((VerificationLevel) this.first, (VerificationDocument) this.second,
                        (VerificationInfoContract.State) input);
            case 15:
                return VerificationInfoViewModel.withCountry((VerificationInfo) this.first, (Country) this.second,
                        (VerificationInfoContract.State) input);
            case 16:
                return VerificationInfoViewModel.withNameVisibility((VerificationInfoViewModel) this.first,
                        (NameVisibilityOptions) this.second, (VerificationInfoContract.State) input);
            // Here the argument is a SafeSettingsClient rather than a state, with Credentials in
            // first and Passcode in second.
            case 17:
                return CryptographyRepository.storeCredentials((Credentials) this.first, (Passcode) this.second,
                        (SafeSettingsClient) input);
            case 18:
                return ForgotPasswordViewModel.withTypedEmail((ForgotPasswordContract.Event.OnEmailTyped) this.first,
                        (ForgotPasswordViewModel) this.second, (ForgotPasswordContract.State) input);
            case 19:
                return RegisterViewModel.reduceUsernameTyped((String) this.first, (RegisterViewModel) this.second,
                        (RegisterContract.State) input);
            case 20:
                return RestorePasswordViewModel.passwordTyped((RestorePasswordContract.Event.OnPasswordTyped) this.first,
                        (RestorePasswordViewModel) this.second, (RestorePasswordContract.State) input);
            // Second (the database client) is passed before first (the List), and the h_2 argument
            // comes last.
            case 21:
                return ListingsDatabaseClient.storeInTransaction((ListingsDatabaseClient) this.second, (List) this.first,
                        (h_2) input);
            // The argument is a ParametersBuilder; first must be a String and second a
            // PaymentMethod.
            case 22:
                return TagsApi.appendFormParameters((String) this.first, (PaymentMethod) this.second,
                        (ParametersBuilder) input);
            // Modes 23 through 27 all target CreateListingViewModel and take
            // CreateListingContract.State as the argument; which captured values they expect
            // differs per mode.
            case 23:
                return CreateListingViewModel.applyRatesReceived((Rates) this.first, (ChooseCoinStep) this.second,
                        (CreateListingContract.State) input);
            case 24:
                return CreateListingViewModel.applyRatesError((ChooseCoinStep) this.first, (Throwable) this.second,
                        (CreateListingContract.State) input);
            // As in mode 1, second (EditingListing) is passed before first (List).
            case 25:
                return CreateListingViewModel.applyEditingListing((EditingListing) this.second, (List) this.first,
                        (CreateListingContract.State) input);
            // second must be an ArrayList specifically; any other List implementation fails the
            // cast with a ClassCastException.
            case 26:
                return CreateListingViewModel.applyRemoveBlockedCountry((CreateListingViewModel) this.first,
                        (ArrayList) this.second, (CreateListingContract.State) input);
            case 27:
                return CreateListingViewModel.applyEditListingFailure((Mode) this.first, (Throwable) this.second,
                        (CreateListingContract.State) input);
            case 28:
                return ListingDetailsViewModel.getListingDetailsSuccessReducer((Listing) this.first,
                        (String) this.second, (ListingDetailsContract.State) input);
            // Reached by mode 29 and by any other unlisted mode; second must again be an
            // ArrayList, not just any List.
            default:
                return ListingsViewModel.withPaymentMethodCategories((ListingsViewModel) this.first,
                        (ArrayList) this.second, (ListingsContract.State) input);
        }
    }
}
