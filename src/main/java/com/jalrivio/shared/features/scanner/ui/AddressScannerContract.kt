/*
 * Defines the scanner screen's contract. State is one immutable snapshot of the crypto, camera
 * availability, preview flag, settings-dialog visibility and address result. Event is the sealed
 * set of actions the screen can send.
 */
package com.jalrivio.shared.features.scanner.ui

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class AddressScannerContract {

	data class State(
		val crypto: Crypto,
		val availability: CameraAvailability,
		val isPreviewEnabled: Boolean,
		val isAppSettingsDialogVisible: Boolean,
		val addressState: AddressState,
	) : UiState

	/**
	 * Sealed, so any when over Event with no else branch, such as the analytics interceptor's,
	 * must list a new subclass or it will not compile.
	 */
	sealed class Event : UiEvent {
		data class OnCameraAvailability(val availability: CameraAvailability) : Event()

		/** Camera permission events */
		object OnCameraPermissionAccepted : Event()
		object OnCameraPermissionDenied : Event()

		/** App settings dialog events */
		object OnSettingsOpenRequested : Event()
		object OnSettingsOpenDenied : Event()

		/** Address scanner events */
		data class OnAddressReceived(val address: String) : Event()
		object OnAddressNotRecognised : Event()
		object OnNonConfidentAddressDiscarded : Event()
		object OnNonConfidentAddressConfirmed : Event()
		object OnBackClicked : Event()
	}
}
