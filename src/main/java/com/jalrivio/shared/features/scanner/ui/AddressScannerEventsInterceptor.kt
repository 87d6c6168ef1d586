/*
 * Maps scanner state changes and user events to analytics. The state-based track reports each new
 * Valid addressState once. The event-based track covers camera permission answers and the
 * non-confident address prompt. Every other case returns null, so nothing is logged for it.
 */
package com.jalrivio.shared.features.scanner.ui

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.scanner.ui.AddressScannerContract.Event
import com.jalrivio.shared.features.scanner.ui.AddressScannerContract.State
import com.jalrivio.shared.viewmodel.EventsInterceptor

class AddressScannerEventsInterceptor : EventsInterceptor<Event, State> {

	override fun trackInternalScreen(prevState: State?, newState: State): TrackableScreen? {
		return super.trackInternalScreen(prevState, newState)
	}

	override fun track(
		prevState: State?,
		newState: State
	): TrackedEvent? =
		when {
			// With no previous state, the null-safe comparison is true, so the first state also
			// counts. An unchanged addressState never logs again.
			prevState?.addressState != newState.addressState && newState.addressState !is AddressState.None -> {
				when (val addressState = newState.addressState) {
					is AddressState.Valid -> {
						// A missing prefix or amount is sent as an empty string, so all five keys
						// are always present.
						TrackedEvent(
							name = "scanner_scanned_address",
							params = mapOf(
								"crypto" to newState.crypto.id,
								"address_scanned" to true,
								"confident" to addressState.isConfident,
								"prefix" to (addressState.scanned.prefix ?: ""),
								"amount" to (addressState.scanned.amount ?: "")
							),
						)
					}
					else -> null
				}
			}
			else -> null
		}

	/**
	 * The when has no else branch, so adding an Event subclass breaks compilation here until it
	 * gets a TrackedEvent or joins the null list. Permission events carry no parameters; the
	 * prompt events carry the crypto id.
	 */
	override fun track(
		event: Event,
		state: State,
	): TrackedEvent? =
		when (event) {

			is Event.OnCameraPermissionAccepted -> TrackedEvent("scanner_camera_permission_accepted")
			is Event.OnCameraPermissionDenied -> TrackedEvent("scanner_camera_permission_denied")

			is Event.OnNonConfidentAddressConfirmed -> TrackedEvent(
				name = "scanner_non_confident_address_accepted",
				params = mapOf("crypto" to state.crypto.id),
			)

			is Event.OnNonConfidentAddressDiscarded -> TrackedEvent(
				name = "scanner_non_confident_address_discarded",
				params = mapOf("crypto" to state.crypto.id),
			)

			is Event.OnAddressNotRecognised,
			is Event.OnAddressReceived,
			is Event.OnBackClicked,
			is Event.OnCameraAvailability,
			is Event.OnSettingsOpenDenied,
			is Event.OnSettingsOpenRequested,
			-> null
		}
}
