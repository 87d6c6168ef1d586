/*
 * Maps setup-screen events to analytics events, returning null for events that are not tracked.
 */
package com.jalrivio.shared.features.account.ui.twofactor

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract.Event
import com.jalrivio.shared.features.account.ui.twofactor.TwoFactorSetupContract.State
import com.jalrivio.shared.viewmodel.EventsInterceptor

class TwoFactorSetupEventsInterceptor : EventsInterceptor<Event, State> {

    override fun track(event: Event, state: State): TrackedEvent? {
        // The when is exhaustive over Event, so a new event must be handled here; back navigation
        // and each typed code change are not tracked.
        return when (event) {
            Event.OnBackClicked -> null
            Event.OnSetupSubmitted -> TrackedEvent("two_factor_setup_submit")
            is Event.OnConfirmationCodeTyped -> null
            Event.OnQrCodeCopyClicked -> TrackedEvent("two_factor_setup_qr_copy")
            Event.OnRetryClicked -> TrackedEvent("two_factor_setup_refresh")
        }
    }
}
