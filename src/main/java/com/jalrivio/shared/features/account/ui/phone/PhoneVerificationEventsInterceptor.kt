/*
 * Maps phone verification events to analytics events, reading the current State only where the
 * event itself lacks the data. A null result leaves the event untracked.
 */
package com.jalrivio.shared.features.account.ui.phone

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract.Event
import com.jalrivio.shared.features.account.ui.phone.PhoneVerificationContract.State
import com.jalrivio.shared.viewmodel.EventsInterceptor

class PhoneVerificationEventsInterceptor : EventsInterceptor<Event, State> {

    /**
     * Back, typing and retry events return null, so keystrokes of the phone number or code are
     * never sent.
     */
    override fun track(event: Event, state : State): TrackedEvent? {
       // The when is exhaustive over the sealed Event, so a new event won't compile until it is
       // mapped here. A missing country is sent as empty strings, and the submit event is named
       // after the step that phoneSubmitted reports.
       return when (event) {
           is Event.OnBackClicked -> null
           is Event.OnDialingCodeSelected -> TrackedEvent(
                   name = "phone_verification_country",
                   params = mapOf(
                           "country" to event.country.isoCode,
                           "dialingCode" to event.country.dialingCode
                   )
           )
           is Event.OnDialingCodeClicked -> TrackedEvent(name = "phone_verification_country_select")
           is Event.OnPhoneTyped -> null
           is Event.OnCodeTyped -> null
           is Event.OnContactClicked -> TrackedEvent(
                   name = "phone_verification_support",
                   params = mapOf(
                           "country" to (state.selectedCountry?.isoCode ?: ""),
                           "dialingCode" to (state.selectedCountry?.dialingCode ?: "")
                   )
           )
           is Event.OnSubmitClicked -> TrackedEvent(
                   name = if (!state.phoneSubmitted) {
                       "phone_verification_phone_submitted"
                   } else {
                       "phone_verification_code_submitted"
                   }
           )
           is Event.OnResendSMSClicked -> TrackedEvent(name = "phone_verification_resend")
           is Event.OnRetryClicked -> null
       }
    }
}
