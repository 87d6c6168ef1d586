/*
 * Acts as a four-argument composable function whose invoke forwards its arguments to one of 30
 * route-level content functions selected by the kind given to the constructor. In 29 of the 30
 * branches the first argument is cast to AnimatedScope, the second to CoroutineScopeHolder, the
 * third to Composer and the fourth to Integer; kind 11 instead expects an AlarmQueue and a
 * ScreenState. The class captures nothing besides kind, so the targets get everything else from
 * the four arguments, and each target's return value is passed back unchanged. Callers must pair a
 * kind with arguments of the types its branch casts to, or the cast throws ClassCastException.
 */
package com.jalrivio.android.account.activity;

import androidx.compose.runtime.Composer;

import com.jalrivio.android.account.affiliates.ComposableSingletons$AffiliateLeaderboardRouteKt;
import com.jalrivio.android.account.affiliates.ComposableSingletons$AffiliatesUsersRouteKt;
import com.jalrivio.android.account.affiliates.ComposableSingletons$NewAffiliatesUsersRouteKt;
import com.jalrivio.android.account.connectedDevices.ComposableSingletons$ConnectedDevicesRouteKt;
import com.jalrivio.android.account.delete.ComposableSingletons$DeleteAccountRouteKt;
import com.jalrivio.android.account.password.ComposableSingletons$ChangePasswordRouteKt;
import com.jalrivio.android.account.phone.ComposableSingletons$PhoneVerificationRouteKt;
import com.jalrivio.android.account.restricted.ComposableSingletons$RestrictedUserRouteKt;
import com.jalrivio.android.account.rewards.ComposableSingletons$RewardsRouteKt;
import com.jalrivio.android.account.settings.ComposableSingletons$AccountRouteKt;
import com.jalrivio.android.account.settings.ComposableSingletons$SettingsScreenKt;
import com.jalrivio.android.account.twofactor.ComposableSingletons$TwoFactorSetupRouteKt;
import com.jalrivio.android.account.verification.info.ComposableSingletons$VerificationInfoRouteKt;
import com.jalrivio.android.account.verification.session.ComposableSingletons$VerificationSessionRouteKt;
import com.jalrivio.android.connect.accountVerified.ComposableSingletons$AccountVerifiedRouteKt;
import com.jalrivio.android.connect.emailVerify.ComposableSingletons$EmailVerifyRouteKt;
import com.jalrivio.android.connect.forgot.ComposableSingletons$ForgotPasswordRouteKt;
import com.jalrivio.android.connect.login.ComposableSingletons$LoginRouteKt;
import com.jalrivio.android.connect.otp.ComposableSingletons$OtpRouteKt;
import com.jalrivio.android.connect.passcode.ComposableSingletons$PasscodeRouteKt;
import com.jalrivio.android.connect.register.ComposableSingletons$RegisterRouteKt;
import com.jalrivio.android.connect.restore.ComposableSingletons$RestoreRouteKt;
import com.jalrivio.android.connect.restorePasswordTrust.ComposableSingletons$RestorePasswordTrustRouteKt;
import com.jalrivio.android.connect.splash.ComposableSingletons$SplashRouteKt;
import com.jalrivio.android.connect.trust.ComposableSingletons$TrustRouteKt;
import com.jalrivio.android.connect.username.ComposableSingletons$ChooseUsernameRouteKt;
import com.jalrivio.android.connect.verification.ComposableSingletons$EmailVerificationRouteKt;
import com.jalrivio.android.home.ComposableSingletons$HomeRouteKt;
import com.jalrivio.android.listings.create.ComposableSingletons$CreateListingRouteKt;

import app.navigation.CoroutineScopeHolder;

import app.anim.AnimatedScope;
import app.state.ScreenState;
import ui.swiperefresh.AlarmQueue;

import app.functions.ComposableFunction4;

// Route content selected by kind; most kinds render a navigation destination.
public final class RouteComposableDispatcher implements ComposableFunction4 {
    /**
     * Branch selector with no range check; values outside 0 through 28, negative ones included,
     * all fall through to the create-listing default branch.
     */
    public final int kind;

    /**
     * Stores only the kind, so two instances with the same kind behave identically and can be
     * shared.
     */
    public RouteComposableDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * The parameter names do not match what the branches cast them to: initialValue becomes the
     * AnimatedScope (or AlarmQueue in kind 11) and backStackEntry the CoroutineScopeHolder (or
     * ScreenState in kind 11).
     */
    @Override
    public final Object invoke(Object initialValue, Object backStackEntry, Object composer, Object $changed) {
        // Casts happen inside the chosen branch, so a wrong argument type only fails when that
        // kind runs, and $changed is cast to Integer rather than to a primitive at this point.
        switch (kind) {
            // ComposableSingletons$AccountActivityRouteKt needs no import because it is referenced
            // from this same package.
            case 0:
                return ComposableSingletons$AccountActivityRouteKt.invokeRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            // Kinds 1 to 3 cover the affiliate routes; 2 and 3 both call a method named
            // renderRoute, but on different classes, so they are not interchangeable.
            case 1:
                return ComposableSingletons$AffiliateLeaderboardRouteKt.renderRoute((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 2:
                return ComposableSingletons$AffiliatesUsersRouteKt.renderRoute((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 3:
                return ComposableSingletons$NewAffiliatesUsersRouteKt.renderRoute((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 4:
                return ComposableSingletons$ConnectedDevicesRouteKt.showConnectedDevicesScreen((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            // Kinds 4 through 14, apart from 11, call route classes from the account package with
            // the same argument order as kind 0.
            case 5:
                return ComposableSingletons$DeleteAccountRouteKt.deleteAccountRouteScreen((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 6:
                return ComposableSingletons$ChangePasswordRouteKt.changePasswordRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 7:
                return ComposableSingletons$PhoneVerificationRouteKt.composePhoneVerificationRoute((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 8:
                return ComposableSingletons$RestrictedUserRouteKt.invokeRestrictedUserComposable((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 9:
                return ComposableSingletons$RewardsRouteKt.composeRewardsRoute((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 10:
                return ComposableSingletons$AccountRouteKt.renderSettingsRoute((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            // Only branch with different argument types: the first two arguments are read as an
            // AlarmQueue and a ScreenState, and the target is renderSwipeRefreshIndicator rather
            // than a route function.
            case 11:
                return ComposableSingletons$SettingsScreenKt.renderSwipeRefreshIndicator((AlarmQueue) initialValue, (ScreenState) backStackEntry, (Composer) composer, (Integer) $changed);
            // Kind 12 returns to the usual AnimatedScope and CoroutineScopeHolder shape right
            // after the exception at kind 11.
            case 12:
                return ComposableSingletons$TwoFactorSetupRouteKt.composeTwoFactorSetupRoute((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 13:
                return ComposableSingletons$VerificationInfoRouteKt.routeContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 14:
                return ComposableSingletons$VerificationSessionRouteKt.invokeContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            // Kinds 15 through 27 call route classes from the connect package, in the same
            // argument order as the account routes.
            case 15:
                return ComposableSingletons$AccountVerifiedRouteKt.accountVerifiedRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 16:
                return ComposableSingletons$EmailVerifyRouteKt.emailVerifyRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 17:
                return ComposableSingletons$ForgotPasswordRouteKt.forgotPasswordComposable((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 18:
                return ComposableSingletons$LoginRouteKt.loginRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 19:
                return ComposableSingletons$OtpRouteKt.otpRouteComposable((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 20:
                return ComposableSingletons$PasscodeRouteKt.passcodeRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 21:
                return ComposableSingletons$RegisterRouteKt.registerRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 22:
                return ComposableSingletons$RestoreRouteKt.restoreRouteScreen((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 23:
                return ComposableSingletons$RestorePasswordTrustRouteKt.restorePasswordTrustRouteScreen((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 24:
                return ComposableSingletons$SplashRouteKt.splashRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 25:
                return ComposableSingletons$TrustRouteKt.trustRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 26:
                return ComposableSingletons$ChooseUsernameRouteKt.composableContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            case 27:
                return ComposableSingletons$EmailVerificationRouteKt.renderEmailVerificationRoute((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            // Kind 28 is the home route, the only target from the home package.
            case 28:
                return ComposableSingletons$HomeRouteKt.homeRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
            // Handles kind 29 and any unmatched kind, so a new kind number without its own case
            // lands on the create-listing route.
            default:
                return ComposableSingletons$CreateListingRouteKt.createListingRouteContent((AnimatedScope) initialValue, (CoroutineScopeHolder) backStackEntry, (Composer) composer, (Integer) $changed);
        }
    }
}
