/*
 * Binds one String and a fixed index into a one-argument function. Each call passes the String,
 * plus the input cast to the type the chosen branch expects, to one of thirty static helpers
 * across account, verification, auth, integrations, listings, trader, swap and wallet code. Most
 * branches are either formParameters helpers that receive a ktor ParametersBuilder or updateState
 * helpers that receive a screen's Contract.State. One more branch passes a SafeSettingsClient to
 * CryptographyRepository. The chosen helper's return value is handed back unchanged.
 */
package com.jalrivio.shared.features.account.data.settings;

import com.jalrivio.shared.features.account.data.verification.VerificationApi;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountViewModel;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel;
import com.jalrivio.shared.features.connect.data.auth.AuthApi;
import com.jalrivio.shared.features.connect.data.secure.CryptographyRepository;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameViewModel;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoViewModel;
import com.jalrivio.shared.features.connect.ui.otp.OtpContract;
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustViewModel;
import com.jalrivio.shared.features.connect.ui.trust.TrustContract;
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel;
import com.jalrivio.shared.features.integrations.data.IntegrationsApi;
import com.jalrivio.shared.features.listings.data.ListingsApi;
import com.jalrivio.shared.features.profile.data.TraderApi;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileContract;
import com.jalrivio.shared.features.profile.ui.trader.TraderProfileViewModel;
import com.jalrivio.shared.features.swap.data.SwapApi;
import com.jalrivio.shared.features.wallet.data.WalletApi;
import com.jalrivio.shared.storage.settings.SafeSettingsClient;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class AccountSettingsDispatcher implements Function1 {
    /**
     * Fixed branch selector. Any value not in 0..28 reaches WalletApi.formParameters$lambda$5.
     */
    public final int index;
    /**
     * The only captured data. Every branch receives it as the first argument, whether the helper
     * fills request parameters or updates a state.
     */
    public final String value;

    public AccountSettingsDispatcher(String value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int index = this.index;
        String value = this.value;
        // The input must match the branch. Cases 0 to 8, 14, 15, 23 to 25, 28 and the default
        // expect a ParametersBuilder. Cases 9 to 13, 17 to 22, 26 and 27 expect the named screen's
        // Contract.State, and case 16 expects a SafeSettingsClient. A non-null input of another
        // type throws ClassCastException.
        switch (index) {
            case 0:
                // The single-String AccountSettingsApi helpers start at $lambda$3 here. $lambda$0
                // to $2 and $9 to $11 take more Strings and are reached through
                // AccountSettingsRequestBuilder and AccountSettingsExtendedRequestBuilder.
                return AccountSettingsApi.formParameters$lambda$3(value, (ParametersBuilder) input);
            case 1:
                return AccountSettingsApi.formParameters$lambda$4(value, (ParametersBuilder) input);
            case 2:
                return AccountSettingsApi.formParameters$lambda$5(value, (ParametersBuilder) input);
            case 3:
                return AccountSettingsApi.formParameters$lambda$6(value, (ParametersBuilder) input);
            case 4:
                return AccountSettingsApi.formParameters$lambda$7(value, (ParametersBuilder) input);
            case 5:
                return AccountSettingsApi.formParameters$lambda$8(value, (ParametersBuilder) input);
            case 6:
                // PhoneVerificationApi and VerificationApi are split the same way. Each one's
                // $lambda$0 takes two Strings in AccountSettingsRequestBuilder, while the later
                // numbers take one String here.
                return PhoneVerificationApi.formParameters$lambda$1(value, (ParametersBuilder) input);
            case 7:
                return VerificationApi.formParameters$lambda$1(value, (ParametersBuilder) input);
            case 8:
                return VerificationApi.formParameters$lambda$2(value, (ParametersBuilder) input);
            case 9:
                return ConnectedDevicesViewModel.updateState$lambda$0(value, (ConnectedDevicesContract.State) input);
            case 10:
                return DeleteAccountViewModel.updateState$lambda$0(value, (DeleteAccountContract.State) input);
            case 11:
                return DeleteAccountViewModel.updateState$lambda$1(value, (DeleteAccountContract.State) input);
            case 12:
                return VerificationInfoViewModel.updateState$lambda$0(value, (VerificationInfoContract.State) input);
            case 13:
                return VerificationInfoViewModel.updateState$lambda$1(value, (VerificationInfoContract.State) input);
            case 14:
                // AuthApi's $lambda$0 and $lambda$1 take two Strings in
                // AccountSettingsRequestBuilder, so its single-String helpers here begin at
                // $lambda$2.
                return AuthApi.formParameters$lambda$2(value, (ParametersBuilder) input);
            case 15:
                return AuthApi.formParameters$lambda$3(value, (ParametersBuilder) input);
            case 16:
                // This is the only branch whose input is a settings client rather than request
                // parameters or a state.
                return CryptographyRepository.withSettings$lambda$0(value, (SafeSettingsClient) input);
            case 17:
                return ChooseUsernameViewModel.updateState$lambda$0(value, (ChooseUsernameContract.State) input);
            case 18:
                return ChooseUsernameViewModel.updateState$lambda$1(value, (ChooseUsernameContract.State) input);
            case 19:
                return NeedExtraInfoViewModel.updateState$lambda$0(value, (NeedExtraInfoDialogContract.State) input);
            case 20:
                return OtpViewModel.updateState$lambda$0(value, (OtpContract.State) input);
            case 21:
                return RestoreTrustViewModel.updateState$lambda$0(value, (RestoreTrustContract.State) input);
            case 22:
                return TrustViewModel.updateState$lambda$0(value, (TrustContract.State) input);
            case 23:
                return IntegrationsApi.formParameters$lambda$0(value, (ParametersBuilder) input);
            case 24:
                // ListingsApi $lambda$0 to $2 take two Strings in AccountSettingsRequestBuilder,
                // and $lambda$3 is its one-String helper.
                return ListingsApi.formParameters$lambda$3(value, (ParametersBuilder) input);
            case 25:
                return TraderApi.formParameters$lambda$0(value, (ParametersBuilder) input);
            case 26:
                return TraderProfileViewModel.updateState$lambda$0(value, (TraderProfileContract.State) input);
            case 27:
                return TraderProfileViewModel.updateState$lambda$1(value, (TraderProfileContract.State) input);
            case 28:
                return SwapApi.formParameters$lambda$0(value, (ParametersBuilder) input);
            default:
                // WalletApi is split three ways: $lambda$0 to $4 take two Strings, $lambda$5 takes
                // one here, and $lambda$6 to $8 take four in
                // AccountSettingsExtendedRequestBuilder.
                return WalletApi.formParameters$lambda$5(value, (ParametersBuilder) input);
        }
    }
}
