/*
 * Gathers thirty single-argument static functions behind one Kotlin Function1, picking the target
 * by a selector fixed at construction. The targets come from the two-factor setup, verification
 * info, verification session, cryptography repository, choose-username, email verification,
 * forgot-password and login features. Most take a screen's State, cast from the invoke argument,
 * but the cryptography entries take a SafeSettingsClient instead. Because every branch casts the
 * same untyped argument, the caller must pass the type that matches the selector, or invoke throws
 * ClassCastException.
 */
package com.jalrivio.shared.features.account.ui.twofactor;

import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionViewModel;
import com.jalrivio.shared.features.connect.data.secure.CryptographyRepository;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameContract;
import com.jalrivio.shared.features.connect.ui.chooseUsername.ChooseUsernameViewModel;
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyContract;
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyViewModel;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordViewModel;
import com.jalrivio.shared.features.connect.ui.login.LoginContract;
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel;
import com.jalrivio.shared.storage.settings.SafeSettingsClient;

import kotlin.jvm.functions.Function1;

final public class TwoFactorStateSelector implements Function1 {

    // Selects which reducer invoke() dispatches to
    public final int classId;

    /**
     * The selector is the only state held, so one instance per selector can be reused across
     * calls.
     */
    public TwoFactorStateSelector(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors are grouped by feature in contiguous ranges: 0 to 2 two-factor setup, 3 to 7
        // verification info, 8 to 15 verification session, 16 and 17 cryptography, 18 choose
        // username, 19 and 20 email verify, 21 to 25 forgot password, and 26 onward login.
        switch (this.classId) {
            // For example, a selector of 2 with a TwoFactorSetupContract.State argument calls
            // TwoFactorSetupViewModel.f on that state. Its result is returned typed only as
            // Object.
            case 0:
                return TwoFactorSetupViewModel.k((TwoFactorSetupContract.State) obj);
            case 1:
                return TwoFactorSetupViewModel.l((TwoFactorSetupContract.State) obj);
            case 2:
                return TwoFactorSetupViewModel.f((TwoFactorSetupContract.State) obj);
            case 3:
                return VerificationInfoViewModel.g((VerificationInfoContract.State) obj);
            case 4:
                return VerificationInfoViewModel.p((VerificationInfoContract.State) obj);
            case 5:
                return VerificationInfoViewModel.B((VerificationInfoContract.State) obj);
            case 6:
                return VerificationInfoViewModel.q((VerificationInfoContract.State) obj);
            case 7:
                return VerificationInfoViewModel.i((VerificationInfoContract.State) obj);
            case 8:
                return VerificationSessionViewModel.s((VerificationSessionContract.State) obj);
            case 9:
                return VerificationSessionViewModel.q((VerificationSessionContract.State) obj);
            case 10:
                return VerificationSessionViewModel.w((VerificationSessionContract.State) obj);
            case 11:
                return VerificationSessionViewModel.l((VerificationSessionContract.State) obj);
            case 12:
                return VerificationSessionViewModel.A((VerificationSessionContract.State) obj);
            case 13:
                return VerificationSessionViewModel.i((VerificationSessionContract.State) obj);
            case 14:
                return VerificationSessionViewModel.f((VerificationSessionContract.State) obj);
            case 15:
                return VerificationSessionViewModel.C((VerificationSessionContract.State) obj);
            // Selectors 16 and 17 are the only ones whose argument is a SafeSettingsClient rather
            // than a contract State, so a caller that passes a state object here fails the cast.
            case 16:
                return CryptographyRepository.f((SafeSettingsClient) obj);
            case 17:
                return CryptographyRepository.d((SafeSettingsClient) obj);
            // Selectors from here to the end target the connect screens rather than the account
            // screens.
            case 18:
                return ChooseUsernameViewModel.h((ChooseUsernameContract.State) obj);
            case 19:
                return EmailVerifyViewModel.g((EmailVerifyContract.State) obj);
            case 20:
                return EmailVerifyViewModel.e((EmailVerifyContract.State) obj);
            case 21:
                return ForgotPasswordViewModel.f((ForgotPasswordContract.State) obj);
            case 22:
                return ForgotPasswordViewModel.k((ForgotPasswordContract.State) obj);
            case 23:
                return ForgotPasswordViewModel.h((ForgotPasswordContract.State) obj);
            case 24:
                return ForgotPasswordViewModel.i((ForgotPasswordContract.State) obj);
            case 25:
                return ForgotPasswordViewModel.j((ForgotPasswordContract.State) obj);
            case 26:
                return LoginViewModel.e((LoginContract.State) obj);
            case 27:
                return LoginViewModel.r((LoginContract.State) obj);
            case 28:
                return LoginViewModel.s((LoginContract.State) obj);
            // Selector 29 and every value not listed, negative included, end here, so an
            // out-of-range selector silently runs a login target instead of throwing.
            default:
                return LoginViewModel.n((LoginContract.State) obj);
        }
    }
}
