/*
 * Wraps one of thirty content functions as a Function2 so it can be handed on as composable
 * content taking (composer, changed). Each instance captures two values, $viewModel and $state.
 * invoke casts them to the types the branch chosen by $kind expects, casts its first argument to
 * m_2, unboxes its second as an int and calls the content function. Most branches pair a screen
 * view model with an s2_2, but several pair other types. Examples are a contract State with a b1_2
 * or a Function1, a session repository or coroutine scope with a Navigator, and a HomeViewModel
 * with a k_2. Kinds 0 to 28 are matched explicitly, and any other value renders the home content.
 */
package com.jalrivio.android.account.activity;

import com.jalrivio.android.account.affiliates.AffiliateLeaderboardScreenKt;
import com.jalrivio.android.account.affiliates.AffiliatesUsersScreenKt;
import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.delete.DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.restricted.RestrictedUserScreenKt;
import com.jalrivio.android.account.rewards.RewardsScreenKt;
import com.jalrivio.android.account.settings.SettingsScreenKt;
import com.jalrivio.android.account.twofactor.TwoFactorSetupScreenKt;
import com.jalrivio.android.account.verification.info.VerificationInfoScreenKt;
import com.jalrivio.android.account.verification.session.VerificationSessionScreenKt;
import com.jalrivio.android.connect.accountVerified.AccountVerifiedScreenKt;
import com.jalrivio.android.connect.forgot.ForgotPasswordScreenKt;
import com.jalrivio.android.connect.login.LoginScreenKt;
import com.jalrivio.android.connect.otp.OtpScreenKt;
import com.jalrivio.android.connect.passcode.PasscodeScreenKt;
import com.jalrivio.android.connect.register.RegisterScreenKt;
import com.jalrivio.android.connect.restore.RestorePasswordScreenKt;
import com.jalrivio.android.connect.restorePasswordTrust.RestorePasswordTrustScreenKt;
import com.jalrivio.android.connect.trust.TrustScreenKt;
import com.jalrivio.android.connect.verification.EmailVerificationScreenKt;
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreenKt;
import com.jalrivio.android.home.HomeScreenKt;
import com.jalrivio.shared.domain.session.SessionRepositoryContract;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityViewModel;
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateLeaderboardViewModel;
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateUsersViewModel;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesViewModel;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountViewModel;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordViewModel;
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationViewModel;
import com.jalrivio.shared.features.account.ui.rewards.RewardsViewModel;
import com.jalrivio.shared.features.account.ui.settings.SettingsViewModel;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupViewModel;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionViewModel;
import com.jalrivio.shared.features.connect.ui.accountVerified.AccountVerifiedViewModel;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordViewModel;
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel;
import com.jalrivio.shared.features.connect.ui.needsExtraInfoDialog.NeedExtraInfoViewModel;
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel;
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeViewModel;
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordViewModel;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustViewModel;
import com.jalrivio.shared.features.connect.ui.trust.TrustViewModel;
import com.jalrivio.shared.features.connect.ui.verification.EmailVerificationViewModel;
import com.jalrivio.shared.features.home.ui.HomeViewModel;
import com.jalrivio.shared.viewmodel.CoreViewModel;
import com.jalrivio.shared.viewmodel.Navigator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import q1.b1_2;
import q1.m_2;
import q1.s2_2;

import v0.y;

import app.navigation.k_2;

// Composable content taking (composer, changed); $kind selects the screen content to render.
public final class ScreenContentRenderer implements Function2 {
    /**
     * Any value outside 0 to 28 reaches the home branch. There it either renders home content or
     * throws ClassCastException, depending on what was captured.
     */
    public final int $kind;
    /**
     * Despite the name, this is an s2_2 in most branches. In others it is a b1_2, a Function1, a
     * Navigator, a TwoFactorSetupContract.State or a k_2.
     */
    public final Object $state;
    /**
     * Not always a view model. Kinds 4 and 5 store a contract State, kind 9 a
     * SessionRepositoryContract, kind 10 a CoroutineScope, kind 12 a y and kind 15 a Function1.
     */
    public final Object $viewModel;

    /**
     * The general form takes the kind first, then the value for $viewModel, then the value for
     * $state. No types are checked here, so a mismatch surfaces only when invoke casts.
     */
    public ScreenContentRenderer(int i, Object obj, Object obj2) {
        this.$kind = i;
        this.$viewModel = obj;
        this.$state = obj2;
    }

    /**
     * The parameter order is state, view model, kind, which differs from the other constructor.
     * Only kinds whose branch casts $viewModel to a view model type and $state to s2_2 fit this
     * form. For example, new ScreenContentRenderer(state, loginVm, 20) leads to
     * LoginScreenKt.screenContent(loginVm, state, composer, changed).
     */
    public ScreenContentRenderer(s2_2 state, CoreViewModel coreViewModel, int i) {
        this.$kind = i;
        this.$state = state;
        this.$viewModel = coreViewModel;
    }

    /**
     * obj must be an m_2 and obj2 a non-null Integer. Unboxing a null obj2 throws
     * NullPointerException before any content function runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                // The common shape: the captured view model first, the s2_2 second, then the
                // composer and the changed int.
                return AccountActivityScreenKt.screenContent((AccountActivityViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return AffiliateLeaderboardScreenKt.screenContent((AffiliateLeaderboardViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 2:
                return AffiliatesUsersScreenKt.screenContent((AffiliateUsersViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 3:
                return ConnectedDevicesScreenKt.screenContent((ConnectedDevicesViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 4:
                // Kind 4 renders a sub-part of the devices screen from a
                // ConnectedDevicesContract.State and a b1_2, not from a view model.
                return ConnectedDevicesScreenKt.devicesContent((ConnectedDevicesContract.State) this.$viewModel, (b1_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 5:
                // Kind 5 receives the delete-account State together with a Function1.
                return DeleteAccountScreenKt.stateContent((DeleteAccountContract.State) this.$viewModel, (Function1) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 6:
                return DeleteAccountScreenKt.screenContent((DeleteAccountViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 7:
                return ChangePasswordScreenKt.screenContent((ChangePasswordViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 8:
                return PhoneVerificationScreenKt.screenContent((PhoneVerificationViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 9:
                // Kinds 9 and 10 both expect a Navigator in $state. Kind 9 pairs it with a
                // SessionRepositoryContract, and kind 10 with a CoroutineScope.
                return RestrictedUserScreenKt.sessionContent((SessionRepositoryContract) this.$viewModel, (Navigator) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 10:
                return RestrictedUserScreenKt.scopeContent((CoroutineScope) this.$viewModel, (Navigator) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 11:
                return RewardsScreenKt.screenContent((RewardsViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 12:
                // Kind 12 passes a y value and a Function1 to itemsContent.
                return SettingsScreenKt.itemsContent((y) this.$viewModel, (Function1) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 13:
                return SettingsScreenKt.screenContent((SettingsViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 14:
                return TwoFactorSetupScreenKt.screenContent((TwoFactorSetupViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 15:
                // Kind 15 swaps the usual roles: the Function1 sits in $viewModel and the contract
                // State in $state.
                return TwoFactorSetupScreenKt.stateContent((Function1) this.$viewModel, (TwoFactorSetupContract.State) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 16:
                return VerificationInfoScreenKt.screenContent((VerificationInfoViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 17:
                return VerificationSessionScreenKt.screenContent((VerificationSessionViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 18:
                return AccountVerifiedScreenKt.screenContent((AccountVerifiedViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 19:
                return ForgotPasswordScreenKt.screenContent((ForgotPasswordViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 20:
                return LoginScreenKt.screenContent((LoginViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 21:
                // Kinds 21 and 26 store their values the same way as the others, but call the
                // target with state first and view model second.
                return OtpScreenKt.screenContent((s2_2) this.$state, (OtpViewModel) this.$viewModel, (m_2) obj, ((Integer) obj2).intValue());
            case 22:
                return PasscodeScreenKt.screenContent((PasscodeViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 23:
                return RegisterScreenKt.screenContent((RegisterViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 24:
                return RestorePasswordScreenKt.screenContent((RestorePasswordViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 25:
                return RestorePasswordTrustScreenKt.screenContent((RestoreTrustViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 26:
                return TrustScreenKt.screenContent((s2_2) this.$state, (TrustViewModel) this.$viewModel, (m_2) obj, ((Integer) obj2).intValue());
            case 27:
                return EmailVerificationScreenKt.screenContent((EmailVerificationViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            case 28:
                return NeedExtraInfoScreenKt.screenContent((NeedExtraInfoViewModel) this.$viewModel, (s2_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
            default:
                // Reached for every kind outside 0 to 28. It needs a HomeViewModel and a k_2, so
                // the s2_2 constructor cannot supply this case.
                return HomeScreenKt.screenContent((HomeViewModel) this.$viewModel, (k_2) this.$state, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
