/*
 * Maps an integer id to one of thirty stateless one-argument functions spread over the login,
 * extra-info dialog, OTP, passcode, restore, trust, email verification, definitions and home
 * screens. The id is the only field, so the id chosen when building the object alone decides which
 * static helper runs. The argument is cast to the type that helper expects, and the helper's
 * result is returned as is.
 */
package com.jalrivio.shared.features.connect.ui.login;

import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoDialogContract;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoViewModel;
import com.jalrivio.shared.features.connect.ui.otp.OtpContract;
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel;
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract;
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeViewModel;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordViewModel;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustViewModel;
import com.jalrivio.shared.features.connect.ui.trust.TrustContract;
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel;
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationContract;
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationViewModel;
import com.jalrivio.shared.features.definitions.data.DefinitionsApi;
import com.jalrivio.shared.features.home.ui.HomeContract;
import com.jalrivio.shared.features.home.ui.HomeViewModel;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

// Runs one of many capture-free lambdas of the connect and home screens, selected by lambdaId.
public final class ConnectStateSelector implements Function1 {
    /**
     * Fixed at construction and never changed, so each instance always runs the same helper.
     */
    public final int lambdaId;

    /**
     * Two instances built with the same id capture nothing else and therefore behave identically.
     */
    public ConnectStateSelector(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast in each branch ties the argument to one screen's state type. Handing, for
        // example, a HomeContract.State to id 0 throws ClassCastException instead of being
        // ignored.
        switch (this.lambdaId) {
            // Ids are grouped by target: 0–8 LoginViewModel, 9 NeedExtraInfoViewModel, 10–13
            // OtpViewModel, 14 PasscodeViewModel, 15–16 RestorePasswordViewModel, 17–18
            // RestoreTrustViewModel, 19–21 TrustViewModel, 22–23 EmailVerificationViewModel, 24
            // DefinitionsApi, 25–29 HomeViewModel. For example, new
            // ConnectStateSelector(12).invoke(otpState) runs
            // OtpViewModel.verify$lambda$65(otpState).
            case 0:
                return LoginViewModel.login$lambda$16$lambda$14((LoginContract.State) obj);
            case 1:
                return LoginViewModel.login$lambda$16$lambda$15((LoginContract.State) obj);
            case 2:
                return LoginViewModel.forgotPassword$lambda$33((LoginContract.State) obj);
            case 3:
                return LoginViewModel.signInWithGoogle$lambda$47((LoginContract.State) obj);
            case 4:
                return LoginViewModel.performFinalizeLogin$lambda$60((LoginContract.State) obj);
            case 5:
                return LoginViewModel.performFinalizeLogin$lambda$64((LoginContract.State) obj);
            case 6:
                return LoginViewModel.performFinalizeLogin$lambda$68((LoginContract.State) obj);
            case 7:
                return LoginViewModel.completeSignInWithGoogle$lambda$83((LoginContract.State) obj);
            case 8:
                return LoginViewModel.completeSignInWithGoogle$lambda$88((LoginContract.State) obj);
            case 9:
                return NeedExtraInfoViewModel.execute$lambda$36((NeedExtraInfoDialogContract.State) obj);
            case 10:
                return OtpViewModel.send$lambda$42$lambda$38((OtpContract.State) obj);
            case 11:
                return OtpViewModel.send$lambda$42$lambda$41((OtpContract.State) obj);
            case 12:
                return OtpViewModel.verify$lambda$65((OtpContract.State) obj);
            case 13:
                return OtpViewModel.verify$lambda$73((OtpContract.State) obj);
            case 14:
                return PasscodeViewModel.onLogout$lambda$1((PasscodeContract.State) obj);
            case 15:
                return RestorePasswordViewModel.execute$lambda$35((RestorePasswordContract.State) obj);
            case 16:
                return RestorePasswordViewModel.execute$lambda$37((RestorePasswordContract.State) obj);
            case 17:
                return RestoreTrustViewModel.execute$lambda$49((RestoreTrustContract.State) obj);
            case 18:
                return RestoreTrustViewModel.execute$lambda$56((RestoreTrustContract.State) obj);
            case 19:
                return TrustViewModel.onTrustTypeChanged$lambda$37((TrustContract.State) obj);
            case 20:
                return TrustViewModel.submitTrust$lambda$53((TrustContract.State) obj);
            case 21:
                return TrustViewModel.verifyLoginTrust$lambda$93((TrustContract.State) obj);
            case 22:
                return EmailVerificationViewModel.sendCode$lambda$29((EmailVerificationContract.State) obj);
            case 23:
                return EmailVerificationViewModel.sendCode$lambda$31((EmailVerificationContract.State) obj);
            case 24:
                // The only branch whose argument is a ktor ParametersBuilder rather than a screen
                // state. Its result is whatever handlePlatform returns, not a new state.
                return DefinitionsApi.addParameters$lambda$4$handlePlatform((ParametersBuilder) obj);
            case 25:
                return HomeViewModel.updateListings$lambda$513((HomeContract.State) obj);
            case 26:
                return HomeViewModel.updateWallet$lambda$485((HomeContract.State) obj);
            // Ids 27–29 call named HomeViewModel update methods directly instead of lambda
            // helpers, but they still take and return a HomeContract.State.
            case 27:
                return HomeViewModel.updateOffersState((HomeContract.State) obj);
            case 28:
                return HomeViewModel.updateTradesState((HomeContract.State) obj);
            // Catches 29 and every id outside 0–28, including negatives. An unexpected id
            // therefore runs updateAccountState rather than raising an error.
            default:
                return HomeViewModel.updateAccountState((HomeContract.State) obj);
        }
    }
}
