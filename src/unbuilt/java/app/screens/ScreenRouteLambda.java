/*
 * Replays one of thirty composable calls from a captured value, a captured callback or marker, and
 * an integer key, with the branch chosen by kind when invoke gets a Composer and a second
 * argument. Every kind except 0 casts the two captured values to the types the chosen function
 * takes, unboxes the second invoke argument as an Integer, and returns the callee's result
 * unchanged. Kind 0 instead calls the captured ConfigHolder with the action value, derives flags
 * from the key, and returns Unit. The single constructor takes kind from the caller, and every
 * field is final.
 */
package app.screens;

import com.jalrivio.android.account.activity.AccountActivityScreenKt;
import com.jalrivio.android.account.affiliates.AffiliateLeaderboardScreenKt;
import com.jalrivio.android.account.affiliates.AffiliatesUsersScreenKt;
import com.jalrivio.android.account.connectedDevices.ConnectedDevicesScreenKt;
import com.jalrivio.android.account.delete.DeleteAccountScreenKt;
import com.jalrivio.android.account.password.ChangePasswordScreenKt;
import com.jalrivio.android.account.phone.PhoneVerificationScreenKt;
import com.jalrivio.android.account.rewards.RewardsScreenKt;
import com.jalrivio.android.account.settings.AccountBlockedContentKt;
import com.jalrivio.android.account.settings.AccountDetailsContentKt;
import com.jalrivio.android.account.settings.AccountNotificationsContentKt;
import com.jalrivio.android.account.settings.AccountSecurityContentKt;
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
import com.jalrivio.android.connect.splash.SplashScreenKt;
import com.jalrivio.shared.domain.account.AccountBlockedUser;
import com.jalrivio.shared.domain.account.AccountNotificationProvider;
import com.jalrivio.shared.domain.account.NewAccountAffiliateUser;
import com.jalrivio.shared.features.account.ui.activity.AccountActivityContract;
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateLeaderboardContract;
import com.jalrivio.shared.features.account.ui.affiliates.AffiliateUsersContract;
import com.jalrivio.shared.features.account.ui.connectedDevices.ConnectedDevicesContract;
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract;
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract;
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract;
import com.jalrivio.shared.features.account.ui.rewards.RewardsContract;
import com.jalrivio.shared.features.account.ui.settings.LogoutStatus;
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep;
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract;
import com.jalrivio.shared.features.connect.ui.accountVerified.AccountVerifiedContract;
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract;
import com.jalrivio.shared.features.connect.ui.login.LoginContract;
import com.jalrivio.shared.features.connect.ui.otp.OtpContract;
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract;
import com.jalrivio.shared.features.connect.ui.register.RegisterContract;
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract;
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract;
import com.jalrivio.shared.features.connect.ui.splash.SplashContract;

import app.ui.icons.IconStableMarker;

import composeUi.Composer;
import composeUi.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

/**
 * Recomposition callback for screens taking a state and an action handler;
 * {@code kind} selects the screen.
 */
public final class ScreenRouteLambda implements Function2 {
    /**
     * Values 0–28 select the cases below. Every other value, including 29 and negatives such as
     * -1, reaches the splash branch in default.
     */
    public final int kind;
    /**
     * Holds the first value the chosen function takes. This is usually a contract State, but for
     * some kinds it is a user, status, provider, label or verification step. Its runtime type must
     * match the cast in the chosen branch.
     */
    public final Object contentState;
    /**
     * Usually a Function1 handler. It is a Function0 for kinds 5, 21 and 26, a Function2 for kind
     * 1, an IconStableMarker for kind 14, and any object for kind 0.
     */
    public final Object action;
    /**
     * Passed unchanged to every callee from kind 1 on. Kind 0 feeds it to updateChangedFlags
     * first.
     */
    public final int compositionKey;

    /**
     * No kind is validated, so a value outside 0–28 is accepted and later served by the default
     * branch. Because each case's casts alone tie its number to its types, renumbering a case
     * means changing every caller that passes that kind.
     */
    public ScreenRouteLambda(Object mContentState, Object mAction, int mCompositionKey, int mKind) {
        this.kind = mKind;
        this.contentState = mContentState;
        this.action = mAction;
        this.compositionKey = mCompositionKey;
    }

    @Override
    public final Object invoke(Object contentState, Object action) {
        switch (this.kind) {
            case 0: {
                ConfigHolder holder = (ConfigHolder) this.contentState;
                Composer composer = (Composer) contentState;
                // ORs 1 into the updated flags: a result of 2 becomes 3, and an odd result is
                // unchanged.
                int flags = ComposerKt.updateChangedFlags(this.compositionKey) | 1;
                // Only the action value is forwarded as an argument; contentState is the receiver.
                holder.invokeWithOne(this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                KoinApplication koinApplication = (KoinApplication) this.contentState;
                // Here the captured action is a Function2 rather than a handler. It goes with the
                // KoinApplication to KoinApplicationKt.f, whose result is returned as is.
                Function2 content = (Function2) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return KoinApplicationKt.f(koinApplication, content, this.compositionKey, composer, intValue);
            }
            case 2: {
                // Kinds 2–4, 6–10, 15, 18–20, 22–25, 27–28 and the default share one shape: a
                // contract State from contentState and a Function1 from action, forwarded with the
                // key, the Composer and the unboxed flags.
                AccountActivityContract.State state = (AccountActivityContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                // The callee's return value is passed back unchanged. Unlike kind 0, no Unit is
                // substituted.
                return AccountActivityScreenKt.renderAccountActivity(state, onAction, this.compositionKey, composer, intValue);
            }
            case 3: {
                AffiliateLeaderboardContract.State state = (AffiliateLeaderboardContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return AffiliateLeaderboardScreenKt.renderAffiliateLeaderboard(state, onAction, this.compositionKey, composer, intValue);
            }
            case 4: {
                AffiliateUsersContract.State state = (AffiliateUsersContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return AffiliatesUsersScreenKt.renderAffiliateUsers(state, onAction, this.compositionKey, composer, intValue);
            }
            case 5: {
                // Kinds 4 and 5 both call into AffiliatesUsersScreenKt. Kind 5 differs by taking a
                // single user and a Function0 instead of a State and a Function1.
                NewAccountAffiliateUser rootUser = (NewAccountAffiliateUser) this.contentState;
                Function0 onClick = (Function0) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return AffiliatesUsersScreenKt.renderNewAffiliateUser(rootUser, onClick, this.compositionKey, composer, intValue);
            }
            case 6: {
                ConnectedDevicesContract.State state = (ConnectedDevicesContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return ConnectedDevicesScreenKt.renderConnectedDevices(state, onAction, this.compositionKey, composer, intValue);
            }
            case 7: {
                DeleteAccountContract.State state = (DeleteAccountContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return DeleteAccountScreenKt.renderDeleteAccount(state, onAction, this.compositionKey, composer, intValue);
            }
            case 8: {
                ChangePasswordContract.State state = (ChangePasswordContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return ChangePasswordScreenKt.renderChangePassword(state, onAction, this.compositionKey, composer, intValue);
            }
            case 9: {
                PhoneVerificationContract.State state = (PhoneVerificationContract.State) this.contentState;
                Function1 onPhoneVerificationAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return PhoneVerificationScreenKt.renderPhoneVerification(state, onPhoneVerificationAction, this.compositionKey, composer, intValue);
            }
            case 10: {
                RewardsContract.State state = (RewardsContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return RewardsScreenKt.renderRewards(state, onAction, this.compositionKey, composer, intValue);
            }
            case 11: {
                AccountBlockedUser blockedUser = (AccountBlockedUser) this.contentState;
                // action must implement Function1 here. A handler of another arity stored there
                // fails the cast with ClassCastException.
                Function1 onUnblockClick = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return AccountBlockedContentKt.renderAccountBlocked(blockedUser, onUnblockClick, this.compositionKey, composer, intValue);
            }
            case 12: {
                // Kinds 12 to 14 take a value other than a contract State: a LogoutStatus, an
                // AccountNotificationProvider or a String label, each forwarded as the first
                // argument.
                LogoutStatus logoutStatus = (LogoutStatus) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return AccountDetailsContentKt.renderLogoutStatus(logoutStatus, onAction, this.compositionKey, composer, intValue);
            }
            case 13: {
                AccountNotificationProvider provider = (AccountNotificationProvider) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return AccountNotificationsContentKt.renderNotificationProvider(provider, onAction, this.compositionKey, composer, intValue);
            }
            case 14: {
                // The label and marker are forwarded as is. A null label passes the cast, since
                // casting null never throws in Java.
                String biometricTypeLabel = (String) this.contentState;
                IconStableMarker iconStableMarker = (IconStableMarker) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return AccountSecurityContentKt.renderSecurityItem(biometricTypeLabel, iconStableMarker, this.compositionKey, composer, intValue);
            }
            case 15: {
                TwoFactorSetupContract.State state = (TwoFactorSetupContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return TwoFactorSetupScreenKt.renderTwoFactorSetup(state, onAction, this.compositionKey, composer, intValue);
            }
            case 16: {
                // Kinds 16 and 17 cast to two different nested VerificationStep types, so the held
                // step must be the matching subtype or the cast throws ClassCastException.
                VerificationStep.Form formStep = (VerificationStep.Form) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return VerificationInfoScreenKt.renderVerificationForm(formStep, onAction, this.compositionKey, composer, intValue);
            }
            case 17: {
                VerificationStep.DocumentSelector documentSelectorStep = (VerificationStep.DocumentSelector) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return VerificationInfoScreenKt.renderDocumentSelector(documentSelectorStep, onAction, this.compositionKey, composer, intValue);
            }
            case 18: {
                VerificationSessionContract.State state = (VerificationSessionContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return VerificationSessionScreenKt.renderVerificationSession(state, onAction, this.compositionKey, composer, intValue);
            }
            case 19: {
                AccountVerifiedContract.State state = (AccountVerifiedContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return AccountVerifiedScreenKt.renderAccountVerified(state, onAction, this.compositionKey, composer, intValue);
            }
            case 20: {
                ForgotPasswordContract.State viewState = (ForgotPasswordContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return ForgotPasswordScreenKt.renderForgotPassword(viewState, onAction, this.compositionKey, composer, intValue);
            }
            case 21: {
                // Kinds 21 and 22 both read a LoginContract.State. Kind 21 takes a Function0 and
                // calls renderLoginNavigation; kind 22 takes a Function1 and calls renderLogin.
                LoginContract.State state = (LoginContract.State) this.contentState;
                Function0 onClick = (Function0) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return LoginScreenKt.renderLoginNavigation(state, onClick, this.compositionKey, composer, intValue);
            }
            case 22: {
                LoginContract.State viewState = (LoginContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return LoginScreenKt.renderLogin(viewState, onAction, this.compositionKey, composer, intValue);
            }
            case 23: {
                OtpContract.State state = (OtpContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return OtpScreenKt.renderOtp(state, onAction, this.compositionKey, composer, intValue);
            }
            case 24: {
                PasscodeContract.State state = (PasscodeContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return PasscodeScreenKt.renderPasscode(state, onAction, this.compositionKey, composer, intValue);
            }
            case 25: {
                // Mirrors kinds 21 and 22 for registration: kind 25 passes a Function1 to
                // renderRegister, and kind 26 passes a Function0 to renderRegisterNavigation.
                RegisterContract.State state = (RegisterContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return RegisterScreenKt.renderRegister(state, onAction, this.compositionKey, composer, intValue);
            }
            case 26: {
                RegisterContract.State viewState = (RegisterContract.State) this.contentState;
                Function0 onClick = (Function0) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return RegisterScreenKt.renderRegisterNavigation(viewState, onClick, this.compositionKey, composer, intValue);
            }
            case 27: {
                RestorePasswordContract.State state = (RestorePasswordContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return RestorePasswordScreenKt.renderRestorePassword(state, onAction, this.compositionKey, composer, intValue);
            }
            case 28: {
                // The contract type and the screen function's file are named differently here.
                // This cast and call are what pair them for kind 28.
                RestoreTrustContract.State state = (RestoreTrustContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return RestorePasswordTrustScreenKt.renderRestoreTrust(state, onAction, this.compositionKey, composer, intValue);
            }
            default: {
                // Serves kind 29 and every value not matched above. A mistyped kind therefore
                // reaches this cast, which throws ClassCastException unless contentState is a
                // SplashContract.State or null.
                SplashContract.State state = (SplashContract.State) this.contentState;
                Function1 onAction = (Function1) this.action;
                Composer composer = (Composer) contentState;
                int intValue = (Integer) action;
                return SplashScreenKt.renderSplash(state, onAction, this.compositionKey, composer, intValue);
            }
        }
    }
}
