/*
 * Wraps one captured object and a selector as a one-argument function, so that thirty callbacks
 * can share a single class. Selectors 0 to 9 pair the captured object, often a view model, with an
 * incoming UI value such as a picker result, semantics builder, list scope, permission flag,
 * WebView or Context. They forward both values to a screen-level function. Selectors 10 to 29,
 * except 25, reverse the roles: the captured object is an event or value and the argument is a
 * contract State. Selector 25 passes a captured DefinitionsApi and an HttpTimeoutConfig.
 */
package com.jalrivio.android.design.composables.status;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.jalrivio.android.extensions.SemanticsExtensionsKt;
import com.jalrivio.android.listings.details.ListingDetailsScreenKt;
import com.jalrivio.android.scanner.AddressScannerScreenKt;
import com.jalrivio.android.trade.SwapScreenKt;
import com.jalrivio.android.trade.open.OpenTradeScreenKt;
import com.jalrivio.android.webview.WebScreenKt;
import com.jalrivio.android.webview.appleWebView.AppleLoginWebViewKt;
import com.jalrivio.shared.domain.account.TwoFactorSetup;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput;
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument;
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument;
import com.jalrivio.shared.domain.test.ui.AccTag;
import com.jalrivio.shared.domain.trades.OpenTradeInput;
import com.jalrivio.shared.domain.verification.VerificationGeneratedSession;
import com.jalrivio.shared.domain.verification.VerificationLevel;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupViewModel;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoState;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameViewModel;
import com.jalrivio.shared.features.connect.ui.login.LoginContract;
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoViewModel;
import com.jalrivio.shared.features.connect.ui.otp.OtpContract;
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordViewModel;
import com.jalrivio.shared.features.connect.ui.trust.TrustContract;
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel;
import com.jalrivio.shared.features.definitions.data.DefinitionsApi;
import com.jalrivio.shared.features.home.ui.HomeContract;
import com.jalrivio.shared.features.home.ui.HomeViewModel;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel;
import com.jalrivio.shared.features.listings.ui.create.Mode;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsContract;
import com.jalrivio.shared.features.listings.ui.details.ListingDetailsViewModel;
import com.jalrivio.shared.features.scanner.ui.AddressScannerViewModel;
import com.jalrivio.shared.features.swap.ui.SwapViewModel;
import com.jalrivio.shared.features.trade.ui.open.OpenTradeViewModel;
import com.jalrivio.shared.features.webview.appleWebView.AppleWebViewViewModel;
import com.jalrivio.shared.features.webview.ui.WebContract;

import io.ktor.client.plugins.HttpTimeoutConfig;

import kotlin.jvm.functions.Function1;

import semantics.HeaderBuilder;

import lists.ListScope;

public final class ViewModelEventHandler implements Function1 {
    // Selects which handler body this instance runs.
    public final int classId;
    /**
     * Despite its name, this field holds whatever the selector needs: a view model, a State, an
     * AccTag, a Uri, an event, a domain value or an API object. It is cast only inside the
     * matching branch.
     */
    public final Object $viewModel;

    /**
     * Nothing checks that the object matches the selector, so a mismatch shows up as a
     * ClassCastException the first time invoke runs.
     */
    public ViewModelEventHandler(Object obj, int classId) {
        this.classId = classId;
        this.$viewModel = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        // Each branch casts both the stored object and the argument to the types its target needs,
        // so the caller must pair the argument type with the selector as well.
        switch (i) {
            case 0:
                CountriesPickerArgument countriesPickerArgument = (CountriesPickerArgument) obj;
                // Forwards a countries-picker result to the extra-information view model.
                return NeedExtraInfoScreenKt.onCountryPicked((NeedExtraInfoViewModel) this.$viewModel, countriesPickerArgument);
            case 1:
                HeaderBuilder headerBuilder = (HeaderBuilder) obj;
                // Here the captured object is an AccTag rather than a view model, passed with a
                // semantics builder.
                return SemanticsExtensionsKt.setAccTagSemantics((AccTag) this.$viewModel, headerBuilder);
            case 2:
                CreateListingOutput createListingOutput = (CreateListingOutput) obj;
                return ListingDetailsScreenKt.onCreateListingResult((ListingDetailsViewModel) this.$viewModel, createListingOutput);
            case 3:
                ListScope listScope = (ListScope) obj;
                // Captures a listing-details State, not a view model, and passes it with the list
                // scope.
                return ListingDetailsScreenKt.listingDetailsItems((ListingDetailsContract.State) this.$viewModel, listScope);
            case 4:
                Boolean bool = (Boolean) obj;
                // The argument stays a boxed Boolean here; it is not unboxed before the call.
                return AddressScannerScreenKt.handlePermissionResult((AddressScannerViewModel) this.$viewModel, bool);
            case 5:
                CryptoPickerArgument cryptoPickerArgument = (CryptoPickerArgument) obj;
                return SwapScreenKt.relaySwapScreenCryptoPicked((SwapViewModel) this.$viewModel, cryptoPickerArgument);
            case 6:
                OpenTradeInput openTradeInput = (OpenTradeInput) obj;
                return OpenTradeScreenKt.sendNewInput((OpenTradeViewModel) this.$viewModel, openTradeInput);
            case 7:
                WebView webView = (WebView) obj;
                // Captures a web-screen State and pairs it with the WebView that arrives as the
                // argument.
                return WebScreenKt.updateBackClicks((WebContract.State) this.$viewModel, webView);
            case 8:
                Context context = (Context) obj;
                // Selectors 8 and 9 both serve the Apple login web view. Selector 8 passes the
                // captured view model and a Context, and selector 9 passes a captured Uri and a
                // WebView.
                return AppleLoginWebViewKt.createWebView((AppleWebViewViewModel) this.$viewModel, context);
            case 9:
                WebView authorizeWebView = (WebView) obj;
                return AppleLoginWebViewKt.loadAuthorizeUrl((Uri) this.$viewModel, authorizeWebView);
            case 10:
                // From selector 10 onward, the argument is a State and the captured object is the
                // input applied to it. In this branch, a current-password event is applied to the
                // change-password State, and the helper's result is returned as is.
                ChangePasswordContract.Event.OnCurrentPasswordTyped onCurrentPasswordTyped = (ChangePasswordContract.Event.OnCurrentPasswordTyped) this.$viewModel;
                Object invoke = ChangePasswordViewModel.currentPasswordTypedState(onCurrentPasswordTyped, (ChangePasswordContract.State) obj);
                return invoke;
            case 11:
                ChangePasswordContract.Event.OnReenterPasswordTyped onReenterPasswordTyped = (ChangePasswordContract.Event.OnReenterPasswordTyped) this.$viewModel;
                Object invoke2 = ChangePasswordViewModel.reenterPasswordTypedState(onReenterPasswordTyped, (ChangePasswordContract.State) obj);
                return invoke2;
            case 12:
                // Selectors 12 and 13 both act on the two-factor setup State: 12 with a typed
                // confirmation code event, 13 with a TwoFactorSetup value.
                TwoFactorSetupContract.Event.OnConfirmationCodeTyped onConfirmationCodeTyped = (TwoFactorSetupContract.Event.OnConfirmationCodeTyped) this.$viewModel;
                Object invoke3 = TwoFactorSetupViewModel.withEnteredCode(onConfirmationCodeTyped, (TwoFactorSetupContract.State) obj);
                return invoke3;
            case 13:
                TwoFactorSetup twoFactorSetup = (TwoFactorSetup) this.$viewModel;
                Object invoke4 = TwoFactorSetupViewModel.withTokenSuccess(twoFactorSetup, (TwoFactorSetupContract.State) obj);
                return invoke4;
            case 14:
                // Selectors 14 to 17 each act on the verification-info State with a different
                // captured value: a success state, a level, a form step or a generated session.
                VerificationInfoState.Success success = (VerificationInfoState.Success) this.$viewModel;
                Object invoke5 = VerificationInfoViewModel.withSuccessState(success, (VerificationInfoContract.State) obj);
                return invoke5;
            case 15:
                VerificationLevel verificationLevel = (VerificationLevel) this.$viewModel;
                Object invoke6 = VerificationInfoViewModel.withSelectedLevel(verificationLevel, (VerificationInfoContract.State) obj);
                return invoke6;
            case 16:
                VerificationStep.Form form = (VerificationStep.Form) this.$viewModel;
                Object invoke7 = VerificationInfoViewModel.withFormStep(form, (VerificationInfoContract.State) obj);
                return invoke7;
            case 17:
                VerificationGeneratedSession verificationGeneratedSession = (VerificationGeneratedSession) this.$viewModel;
                Object invoke8 = VerificationInfoViewModel.withGeneratedSession(verificationGeneratedSession, (VerificationInfoContract.State) obj);
                return invoke8;
            case 18:
                // Selectors 18 to 24 cover the username, login, extra-information, one-time code,
                // password restore and trust screens, each pairing a captured event or value with
                // that screen's State.
                ChooseUsernameContract.Event.OnUsernameTyped onUsernameTyped = (ChooseUsernameContract.Event.OnUsernameTyped) this.$viewModel;
                Object invoke9 = ChooseUsernameViewModel.reduceUsernameTyped(onUsernameTyped, (ChooseUsernameContract.State) obj);
                return invoke9;
            case 19:
                LoginContract.Event.SocialSignInError socialSignInError = (LoginContract.Event.SocialSignInError) this.$viewModel;
                Object invoke10 = LoginViewModel.setSocialSignInError(socialSignInError, (LoginContract.State) obj);
                return invoke10;
            case 20:
                // Two branches share the extra-information State: 20 with a Country and 21 with a
                // date-of-birth event.
                Country country = (Country) this.$viewModel;
                Object invoke11 = NeedExtraInfoViewModel.preSelectedCountryState(country, (NeedExtraInfoDialogContract.State) obj);
                return invoke11;
            case 21:
                NeedExtraInfoDialogContract.Event.OnDateOfBirthSelected onDateOfBirthSelected = (NeedExtraInfoDialogContract.Event.OnDateOfBirthSelected) this.$viewModel;
                Object invoke12 = NeedExtraInfoViewModel.dateOfBirthState(onDateOfBirthSelected, (NeedExtraInfoDialogContract.State) obj);
                return invoke12;
            case 22:
                OtpContract.Event.OnOtpTyped onOtpTyped = (OtpContract.Event.OnOtpTyped) this.$viewModel;
                Object invoke13 = OtpViewModel.applyTypedOtp(onOtpTyped, (OtpContract.State) obj);
                return invoke13;
            case 23:
                RestorePasswordContract.Event.OnPasswordRetyped onPasswordRetyped = (RestorePasswordContract.Event.OnPasswordRetyped) this.$viewModel;
                Object invoke14 = RestorePasswordViewModel.passwordRetyped(onPasswordRetyped, (RestorePasswordContract.State) obj);
                return invoke14;
            case 24:
                TrustContract.Event.OnCodeTyped onCodeTyped = (TrustContract.Event.OnCodeTyped) this.$viewModel;
                Object invoke15 = TrustViewModel.withTypedCode(onCodeTyped, (TrustContract.State) obj);
                return invoke15;
            case 25:
                // This is the only branch from 10 on whose argument is not a contract State. The
                // captured API object and an HTTP timeout config go to
                // DefinitionsApi.applyTimeoutConfig.
                DefinitionsApi definitionsApi = (DefinitionsApi) this.$viewModel;
                Object invoke16 = DefinitionsApi.applyTimeoutConfig(definitionsApi, (HttpTimeoutConfig) obj);
                return invoke16;
            case 26:
                // The home State is passed with a page-change event.
                HomeContract.Event.OnPageChanged onPageChanged = (HomeContract.Event.OnPageChanged) this.$viewModel;
                Object invoke17 = HomeViewModel.pageChangedState(onPageChanged, (HomeContract.State) obj);
                return invoke17;
            case 27:
                // Selectors 27 to 29 all act on the create-listing State, with an edit mode, a
                // listing-type event or a fee event.
                Mode.Edit edit = (Mode.Edit) this.$viewModel;
                Object invoke18 = CreateListingViewModel.applyEditLoadingState(edit, (CreateListingContract.State) obj);
                return invoke18;
            case 28:
                CreateListingContract.Event.OnListingTypeSelected onListingTypeSelected = (CreateListingContract.Event.OnListingTypeSelected) this.$viewModel;
                Object invoke19 = CreateListingViewModel.applyListingTypeSelected(onListingTypeSelected, (CreateListingContract.State) obj);
                return invoke19;
            default:
                // Selector 29 and any value outside 0 to 28 land here. An out-of-range selector is
                // therefore handled as a fee event and fails on this cast unless the captured
                // object is one.
                CreateListingContract.Event.OnFeeSelected onFeeSelected = (CreateListingContract.Event.OnFeeSelected) this.$viewModel;
                Object invoke20 = CreateListingViewModel.applyFeeSelected(onFeeSelected, (CreateListingContract.State) obj);
                return invoke20;
        }
    }
}
