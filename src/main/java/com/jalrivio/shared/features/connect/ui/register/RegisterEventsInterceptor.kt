/*
 * Maps registration screen activity to analytics events in two ways. The state overload reports
 * register_success when progress moves into Registered. The event overload names only the submit
 * and terms choices. Field edits, navigation and every social sign-in event return null.
 */
package com.jalrivio.shared.features.connect.ui.register

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

class RegisterEventsInterceptor : EventsInterceptor<RegisterContract.Event, RegisterContract.State> {

    /**
     * register_success is yielded only when progress becomes Registered, i.e. newState is
     * Registered and prevState was not.
     */
    override fun track(prevState: RegisterContract.State?, newState: RegisterContract.State): TrackedEvent? {
        // Example: prevState null with newState Registered fires the event, while Registered
        // followed by Registered returns null, so repeated identical states are counted once.
        if (newState.registerProgress == RegisterContract.RegisterProgress.Registered &&
            prevState?.registerProgress != RegisterContract.RegisterProgress.Registered
        ) {
            return TrackedEvent("register_success")
        }
        return null
    }

    override fun track(event: RegisterContract.Event, state: RegisterContract.State): TrackedEvent? {
        // Exhaustive with no else branch, so each new registration event must be listed here,
        // either with a name or in the null group.
        return when (event) {
            is RegisterContract.Event.OnRegisterSubmitted ->
                TrackedEvent("register_submit")
            is RegisterContract.Event.OnTermsAccepted ->
                TrackedEvent("register_terms_accepted")
            is RegisterContract.Event.OnTermsDenied ->
                TrackedEvent("register_terms_denied")
            is RegisterContract.Event.OnBackClicked,
            is RegisterContract.Event.OnEmailTyped,
            is RegisterContract.Event.OnLoginClicked,
            is RegisterContract.Event.OnPasswordTyped,
            is RegisterContract.Event.OnReferralTyped,
            is RegisterContract.Event.OnGoogleSignIn,
            is RegisterContract.Event.OnAppleSignIn,
            is RegisterContract.Event.FinalizeAppleSignIn,
            is RegisterContract.Event.SocialSignInError,
            is RegisterContract.Event.OnFacebookSignIn,
            is RegisterContract.Event.OnLegalNameTyped,
            is RegisterContract.Event.OnDateOfBirthSelected,
            is RegisterContract.Event.OnUsernameTyped,
            -> null
        }
    }
}
