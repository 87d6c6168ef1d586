/*
 * Maps login-screen events to analytics events. track returns a named TrackedEvent for
 * forgot-password, login, the app-update prompt and the terms choice, and null for every other
 * event, which leaves it untracked.
 */
package com.jalrivio.shared.features.connect.ui.login

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

class LoginEventsInterceptor : EventsInterceptor<LoginContract.Event, LoginContract.State> {
    /**
     * The state argument is not read, so the result depends on the event alone.
     */
    override fun track(
        event: LoginContract.Event,
        state: LoginContract.State,
    ): TrackedEvent? = when (event) {
        LoginContract.Event.OnForgotPasswordClicked -> TrackedEvent("forgot_password")
        LoginContract.Event.OnLoginClicked -> TrackedEvent("login")
        LoginContract.Event.OnUpdateAppClicked -> TrackedEvent("update_accept")
        LoginContract.Event.OnUpdateAppDismissed -> TrackedEvent("update_dismiss")
        is LoginContract.Event.OnTermsAccepted -> TrackedEvent("login_terms_accepted")
        LoginContract.Event.OnTermsDenied -> TrackedEvent("login_terms_denied")

        // With no else branch, a new Event subtype will not compile until it is listed here.
        // Typing, back, register, two-factor and social sign-in events report nothing.
        LoginContract.Event.OnBackClicked,
        is LoginContract.Event.OnEmailTyped,
        is LoginContract.Event.OnRegisterClicked,
        LoginContract.Event.OnAppleSignIn,
        is LoginContract.Event.FinalizeAppleSignIn,
        is LoginContract.Event.OnGoogleSignIn,
        is LoginContract.Event.SocialSignInError,
        is LoginContract.Event.OnFacebookSignIn,
        is LoginContract.Event.OnPasswordTyped,
        is LoginContract.Event.OnTwoFactorAuthCodeTyped,
        -> null
    }
}
