/*
 * Lists the thirteen authentication screens of the connect flow in three parallel forms: route
 * objects that handle navigation commands, their companion directions, and a graph builder that
 * registers each direction. The same thirteen names appear in all three, so adding or removing a
 * screen means editing both lists and the builder. A screen left out of the builder has no
 * destination to navigate to.
 */
package com.jalrivio.android.connect.navigation

import androidx.navigation.NavGraphBuilder
import com.jalrivio.android.connect.accountVerified.AccountVerifiedRoute
import com.jalrivio.android.connect.emailVerify.EmailVerifyRoute
import com.jalrivio.android.connect.forgot.ForgotPasswordRoute
import com.jalrivio.android.connect.login.LoginRoute
import com.jalrivio.android.connect.otp.OtpRoute
import com.jalrivio.android.connect.passcode.PasscodeRoute
import com.jalrivio.android.connect.register.RegisterRoute
import com.jalrivio.android.connect.restore.RestoreRoute
import com.jalrivio.android.connect.restorePasswordTrust.RestorePasswordTrustRoute
import com.jalrivio.android.connect.splash.SplashRoute
import com.jalrivio.android.connect.trust.TrustRoute
import com.jalrivio.android.connect.username.ChooseUsernameRoute
import com.jalrivio.android.connect.verification.EmailVerificationRoute
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection

/**
 * Each instance is checked with canRoute and asked to navigate when a matching command arrives.
 */
val connectRoutes: List<Route> =
    listOf(
        SplashRoute(),
        LoginRoute(),
        RegisterRoute(),
        ForgotPasswordRoute(),
        AccountVerifiedRoute(),
        ChooseUsernameRoute(),
        RestoreRoute(),
        RestorePasswordTrustRoute(),
        TrustRoute(),
        OtpRoute(),
        PasscodeRoute(),
        EmailVerificationRoute(),
        EmailVerifyRoute(),
    )

/**
 * A bare class name used as a value refers to that class's companion object, which carries the
 * route pattern and the destination setup.
 */
val connectRouteDirections: List<RouteDirection> =
    listOf(
        SplashRoute,
        LoginRoute,
        RegisterRoute,
        ForgotPasswordRoute,
        AccountVerifiedRoute,
        ChooseUsernameRoute,
        RestoreRoute,
        RestorePasswordTrustRoute,
        TrustRoute,
        OtpRoute,
        PasscodeRoute,
        EmailVerificationRoute,
        EmailVerifyRoute,
    )

/**
 * Each call adds one composable destination to the receiver graph.
 */
fun NavGraphBuilder.authenticationGraph() {
    SplashRoute.direction(this)
    LoginRoute.direction(this)
    RegisterRoute.direction(this)
    ForgotPasswordRoute.direction(this)
    AccountVerifiedRoute.direction(this)
    ChooseUsernameRoute.direction(this)
    RestoreRoute.direction(this)
    RestorePasswordTrustRoute.direction(this)
    OtpRoute.direction(this)
    TrustRoute.direction(this)
    PasscodeRoute.direction(this)
    EmailVerificationRoute.direction(this)
    EmailVerifyRoute.direction(this)
}
