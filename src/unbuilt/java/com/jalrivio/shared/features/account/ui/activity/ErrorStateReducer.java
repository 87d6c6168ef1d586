/*
 * Turns a captured Throwable into a state update for one of many screens. invoke receives a
 * screen's current State, casts it to the contract type chosen by caseIndex, and returns whatever
 * that screen's view model helper builds from the error and that state. The same error is handed
 * unchanged to whichever helper runs. caseIndex must match the State actually passed; otherwise
 * the cast throws ClassCastException before any helper runs.
 */
package com.jalrivio.shared.features.account.ui.activity;

import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountViewModel;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupViewModel;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameViewModel;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordViewModel;
import com.jalrivio.shared.features.connect.ui.login.LoginContract;
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoViewModel;
import com.jalrivio.shared.features.connect.ui.otp.OtpContract;
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordViewModel;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustViewModel;
import com.jalrivio.shared.features.connect.ui.splash.SplashContract;
import com.jalrivio.shared.features.connect.ui.splash.SplashViewModel;
import com.jalrivio.shared.features.connect.ui.trust.TrustContract;
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel;
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationContract;
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationViewModel;
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract;
import com.jalrivio.shared.features.listings.ui.create.CreateListingViewModel;
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract;
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel;
import com.jalrivio.shared.features.listings.ui.offers.OffersContract;
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel;

import kotlin.jvm.functions.Function1;

public final class ErrorStateReducer implements Function1 {
    /**
     * Selects the screen and error variant; 0 to 28 name specific helpers, and every other value,
     * such as 29, reaches the offers branch.
     */
    public final int caseIndex;
    /**
     * The failure being reported, passed as the first argument to every helper.
     */
    public final Throwable error;

    /**
     * The error comes first and caseIndex last; there is no constructor without an index, so every
     * instance names its branch explicitly.
     */
    public ErrorStateReducer(Throwable error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // Set by exactly one branch, default included, so it always holds a value at the return.
        Object newState;
        switch (this.caseIndex) {
            // Index 0 is the account activity screen, the only helper from this package.
            case 0:
                newState = AccountActivityViewModel.withErrorState(this.error, (AccountActivityContract.State) state);
                break;
            // Indices 1 and 2 both cast to ConnectedDevicesContract.State but route to separate
            // fetch and logout helpers, so the two are not interchangeable.
            case 1:
                newState = ConnectedDevicesViewModel.errorStateForFetch(this.error, (ConnectedDevicesContract.State) state);
                break;
            case 2:
                newState = ConnectedDevicesViewModel.errorStateForLogout(this.error, (ConnectedDevicesContract.State) state);
                break;
            case 3:
                newState = DeleteAccountViewModel.reduceError(this.error, (DeleteAccountContract.State) state);
                break;
            case 4:
                newState = ChangePasswordViewModel.withError(this.error, (ChangePasswordContract.State) state);
                break;
            // Indices 5 and 6 split TwoFactorSetup errors between the enabling and token helpers
            // on the same state type.
            case 5:
                newState = TwoFactorSetupViewModel.withEnableError(this.error, (TwoFactorSetupContract.State) state);
                break;
            case 6:
                newState = TwoFactorSetupViewModel.withTokenError(this.error, (TwoFactorSetupContract.State) state);
                break;
            // Indices 7 to 10 all take VerificationInfoContract.State. Each calls a different
            // helper, so the index decides whether withError, withFailure, applyError or
            // applyFailure shapes the state.
            case 7:
                newState = VerificationInfoViewModel.withError(this.error, (VerificationInfoContract.State) state);
                break;
            case 8:
                newState = VerificationInfoViewModel.withFailure(this.error, (VerificationInfoContract.State) state);
                break;
            case 9:
                newState = VerificationInfoViewModel.applyError(this.error, (VerificationInfoContract.State) state);
                break;
            case 10:
                newState = VerificationInfoViewModel.applyFailure(this.error, (VerificationInfoContract.State) state);
                break;
            // Index 11 covers only the finalize-login failure for choosing a username.
            case 11:
                newState = ChooseUsernameViewModel.reduceFinalizeLoginError(this.error, (ChooseUsernameContract.State) state);
                break;
            case 12:
                newState = ForgotPasswordViewModel.withOtherError(this.error, (ForgotPasswordContract.State) state);
                break;
            // Indices 13 to 15 separate social, plain and finalize login failures on one
            // LoginContract.State.
            case 13:
                newState = LoginViewModel.setSocialOtherError(this.error, (LoginContract.State) state);
                break;
            case 14:
                newState = LoginViewModel.setLoginOtherError(this.error, (LoginContract.State) state);
                break;
            case 15:
                newState = LoginViewModel.setFinalizeOtherError(this.error, (LoginContract.State) state);
                break;
            case 16:
                newState = NeedExtraInfoViewModel.submitErrorState(this.error, (NeedExtraInfoDialogContract.State) state);
                break;
            case 17:
                newState = OtpViewModel.showError(this.error, (OtpContract.State) state);
                break;
            case 18:
                newState = RestorePasswordViewModel.errorState(this.error, (RestorePasswordContract.State) state);
                break;
            // Indices 18 and 19 call helpers that are both named errorState but belong to
            // different view models and state types.
            case 19:
                newState = RestoreTrustViewModel.errorState(this.error, (RestoreTrustContract.State) state);
                break;
            case 20:
                newState = SplashViewModel.toBootError(this.error, (SplashContract.State) state);
                break;
            // Indices 21 and 22 share TrustContract.State but use separate submit and login
            // helpers.
            case 21:
                newState = TrustViewModel.setSubmitError(this.error, (TrustContract.State) state);
                break;
            case 22:
                newState = TrustViewModel.setLoginError(this.error, (TrustContract.State) state);
                break;
            case 23:
                newState = EmailVerificationViewModel.withErrorState(this.error, (EmailVerificationContract.State) state);
                break;
            // Indices 24 to 27 cover four CreateListing failures (fees, editing, creating and
            // tags), all on CreateListingContract.State.
            case 24:
                newState = CreateListingViewModel.applyFeesError(this.error, (CreateListingContract.State) state);
                break;
            case 25:
                newState = CreateListingViewModel.applyEditListingError(this.error, (CreateListingContract.State) state);
                break;
            case 26:
                newState = CreateListingViewModel.applyCreateListingError(this.error, (CreateListingContract.State) state);
                break;
            case 27:
                newState = CreateListingViewModel.applyTagsError(this.error, (CreateListingContract.State) state);
                break;
            // For listings, only a next-page failure is handled here.
            case 28:
                newState = ListingsViewModel.withNextPageError(this.error, (ListingsContract.State) state);
                break;
            // Catches 29 and any unexpected index alike, so a mistyped index lands on the offers
            // helper and fails at its cast unless the state passed is an OffersContract.State.
            default:
                newState = OffersViewModel.showEventError(this.error, (OffersContract.State) state);
                break;
        }
        return newState;
    }
}
