/*
 * Maps screen events to analytics events for the view model's interceptor. Submitting the email
 * and both terms answers are tracked, while back and typing return null and produce no tracked
 * event. The when covers the sealed Event exhaustively, so any new event needs a case here.
 */
package com.jalrivio.shared.features.connect.ui.forgot

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract.Event
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract.State
import com.jalrivio.shared.viewmodel.EventsInterceptor

class ForgotPasswordEventsInterceptor : EventsInterceptor<Event, State> {
    override fun track(event: Event, state: State): TrackedEvent? {
        return when (event) {
            is Event.OnEmailSubmitted -> TrackedEvent("restore_password")
            is Event.OnBackClicked -> null
            is Event.OnEmailTyped -> null
            is Event.OnTermsAccepted -> TrackedEvent("restore_password_terms_accepted")
            is Event.OnTermsDenied -> TrackedEvent("restore_password_terms_denied")
        }
    }
}
