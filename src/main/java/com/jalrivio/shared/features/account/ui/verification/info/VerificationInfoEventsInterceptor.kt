/*
 * Turns verification-info UI activity into analytics. Each state change may produce a tracked
 * screen, and user events produce named tracked events. A screen is reported only when the step
 * changes, and only the document selector and form steps report one. State pairs produce no events
 * of their own. Only five event types are tracked, and all others return null.
 */
package com.jalrivio.shared.features.account.ui.verification.info

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

internal class VerificationInfoEventsInterceptor :
    EventsInterceptor<VerificationInfoContract.Event, VerificationInfoContract.State> {

    override fun track(
        state: VerificationInfoContract.State?,
        newState: VerificationInfoContract.State
    ): TrackedEvent? {
        // Passes through whatever the EventsInterceptor default returns for this state pair.
        return super.track(state, newState)
    }

    override fun trackInternalScreen(
        prevState: VerificationInfoContract.State?,
        newState: VerificationInfoContract.State
    ): TrackableScreen? {
        // Moving from Form to Form reports nothing. A null prevState compares null with the new
        // step, so the very first state can still report its screen.
        if (prevState?.step == newState.step) return null

        // None and Info report no screen; tracked screens send an empty route.
        return when (newState.step) {
            is VerificationStep.None -> null
            is VerificationStep.Info -> null
            is VerificationStep.DocumentSelector -> TrackableScreen(
                name = "verification-info-documents-selector",
                route = ""
            )

            is VerificationStep.Form -> TrackableScreen(
                name = "verification-info-form",
                route = ""
            )
        }
    }

    /**
     * Level and subtype are reported by their id, and a country by ISO code and name, under fixed
     * parameter keys.
     */
    override fun track(
        event: VerificationInfoContract.Event,
        state: VerificationInfoContract.State
    ): TrackedEvent? = when (event) {
        is VerificationInfoContract.Event.OnLevelClicked -> TrackedEvent(
            name = "verification_info_level_selected",
            params = mapOf("id" to event.level.id)
        )

        is VerificationInfoContract.Event.OnDocumentSubtypeSelected -> TrackedEvent(
            name = "verification_info_subtype_selected",
            params = mapOf("id" to event.subtype.id)
        )

        is VerificationInfoContract.Event.OnCountryPickerClicked -> TrackedEvent(
            name = "verification_info_country_picker",
        )

        is VerificationInfoContract.Event.OnCountrySelected -> TrackedEvent(
            name = "verification_info_country_selected",
            params = mapOf(
                "country_iso" to event.country.isoCode,
                "country_name" to event.country.name
            )
        )

        is VerificationInfoContract.Event.OnFormSubmitted -> TrackedEvent(
            name = "verification_info_form_submitted",
        )

        else -> null
    }
}
