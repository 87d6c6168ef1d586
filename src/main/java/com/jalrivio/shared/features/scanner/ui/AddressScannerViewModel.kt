/*
 * Runs the address scanner screen. Camera events set the state's availability, preview and
 * settings-dialog flags. Each scanned QR payload is parsed into a ScannedAddress, and a payload
 * that fails to parse marks the address Invalid. A confident match with the screen's crypto
 * navigates straight to the result, while a non-confident one waits for the user to confirm or
 * discard it. Every state change is a copy produced by a companion reducer.
 */
package com.jalrivio.shared.features.scanner.ui

import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.NavigationSettings
import com.jalrivio.shared.domain.navigation.general.GoToAppSettings
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.scanner.GoToAddressScannerResult
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.ScannedAddress
import com.jalrivio.shared.viewmodel.CoreViewModel

/**
 * Starts with unknown camera availability, preview off, no dialog and no address; events go
 * through AddressScannerEventsInterceptor before handleEvent.
 */
class AddressScannerViewModel(crypto: Crypto) : CoreViewModel<
        AddressScannerContract.Event,
        AddressScannerContract.State
        >(
    initialState = AddressScannerContract.State(
        crypto = crypto,
        availability = CameraAvailability.Unknown,
        isPreviewEnabled = false,
        isAppSettingsDialogVisible = false,
        addressState = AddressState.None
    ),
    eventsInterceptor = AddressScannerEventsInterceptor()
) {

    override suspend fun handleEvent(event: AddressScannerContract.Event) {
        when (event) {
            is AddressScannerContract.Event.OnBackClicked -> {
                navigate(destination = GoToBack)
            }

            is AddressScannerContract.Event.OnCameraAvailability -> {
                setState { withCameraAvailability(event, this) }
            }

            is AddressScannerContract.Event.OnCameraPermissionAccepted -> {
                setState { withCameraPermissionAccepted(this) }
            }

            is AddressScannerContract.Event.OnCameraPermissionDenied -> {
                setState { withCameraPermissionDenied(this) }
            }

            is AddressScannerContract.Event.OnSettingsOpenDenied -> {
                navigate(destination = GoToBack)
            }

            is AddressScannerContract.Event.OnSettingsOpenRequested -> {
                // Issues two directions in order: leave the scanner, then open the app settings
                // with NavigationSettings(250L).
                navigate(
                    NavigationDirection(command = GoToBack),
                    NavigationDirection(NavigationSettings(250L), GoToAppSettings)
                )
            }

            is AddressScannerContract.Event.OnAddressReceived -> {
                checkAddress(event.address)
            }

            is AddressScannerContract.Event.OnAddressNotRecognised -> {
                // Invalidates only from None or a confident Valid state; a non-confident Valid
                // state is kept so the pending confirmation is not lost.
                if (currentState.addressState !is AddressState.Invalid &&
                    (currentState.addressState as? AddressState.Valid)?.isConfident != false)
                    setState { invalidateAddressOnDiscard(this) }
            }

            is AddressScannerContract.Event.OnNonConfidentAddressConfirmed -> {
                // Confirmation only acts while a Valid address is held; otherwise the event is
                // ignored.
                val state = currentState.addressState as? AddressState.Valid ?: return
                setResult(state.scanned ?: return)
            }

            is AddressScannerContract.Event.OnNonConfidentAddressDiscarded -> {
                setState { resetAddressState(this) }
            }
        }
    }


    private fun checkAddress(qrCode: String) {
        var scannedAddress = destruct(qrCode) ?: run {
            setState { invalidateAddress(this) }
            return
        }

        // A held Valid address blocks the scan when it is the same address or is non-confident and
        // awaiting the user; only None, Invalid or a confident different address lets it through.
        val state: AddressState? = currentState.addressState

        (state as? AddressState.Valid)?.let {
            if (it.scanned.address == scannedAddress.address) return
            else if (!it.isConfident) return
        }

        val crypto = currentState.crypto
        // Confident if the crypto matches the address or the prefix equals the crypto id ignoring
        // case, so prefix "COIN" with id "coin" counts even when the address check fails.
        if (!with(Crypto) { crypto.matches(scannedAddress.address) } &&
            !crypto.id.equals(scannedAddress.prefix, true)
        ) {
            // A non-confident scan only updates state and waits for OnNonConfidentAddressConfirmed
            // or OnNonConfidentAddressDiscarded.
            setState { withUnconfidentAddress(scannedAddress, this) }
        }
        else {
            setState { withConfidentAddress(scannedAddress, this) }
            setResult(scannedAddress)
        }
    }

    // Parses "prefix:address?amount=value&..." into its parts; prefix and amount are optional.
    private fun destruct(qrCode: String): ScannedAddress? {
        // For "coin:abc?amount=2&memo=x" the components are "coin:abc" and "amount=2&memo=x",
        // giving value "2", address "abc" and prefix "coin".
        val components = qrCode.split("?")

        if (!components.isNullOrEmpty()) {
            // Takes the segment after the first '=' of the first parameter starting with "amount";
            // no query or no such parameter leaves value null.
            val value: String? = components.getOrNull(1)?.let { attachCode ->
                val amountString =
                    attachCode.split("&").find { it.startsWith("amount") }
                amountString?.split("=")?.getOrNull(1)
            }
            // With exactly one colon the part after it is the address; otherwise the first segment
            // is used, so "a:b:c" yields address "a" and no prefix.
            val address: String? =
            if (components[0].split(":").size == 2) components[0].split(":").getOrNull(1)
            else components[0].split(":").getOrNull(0)

            var prefix: String? = components[0].split(":").getOrNull(0)
            prefix = if (components[0].split(":").size == 2) prefix else null

            address ?: return null

            // A blank address, as from "coin:" or "?amount=1", counts as a failed parse.
            if (address.isBlank()) {
                return null
            }

            return ScannedAddress(
                address,
                prefix,
                value
            )
        }

        return null
    }

    // Sends the parsed address to the result destination, for confident scans and for confirmed
    // non-confident ones.
    private fun setResult(scanned: ScannedAddress) {
        navigate(destination = GoToAddressScannerResult(scanned))
    }

    companion object {

        private val invalidateAddressOnDiscard = { state: AddressScannerContract.State ->
            invalidateAddress(state)
        }

        private fun withCameraAvailability(
            event: AddressScannerContract.Event.OnCameraAvailability,
            state: AddressScannerContract.State): AddressScannerContract.State {
            return state.copy(
                availability = event.availability
            )
        }

        /**
         * Granting permission only enables the preview; availability arrives separately through
         * OnCameraAvailability.
         */
        private val withCameraPermissionAccepted = { state: AddressScannerContract.State ->
            state.copy(isPreviewEnabled = true)
        }

        /**
         * Shows the app-settings dialog, whose answer comes back as OnSettingsOpenRequested or
         * OnSettingsOpenDenied.
         */
        private val withCameraPermissionDenied  = { state: AddressScannerContract.State ->
            state.copy(isAppSettingsDialogVisible = true)
        }

        /**
         * Marks the address non-confident, so later scans and OnAddressNotRecognised leave it
         * untouched.
         */
        private fun withUnconfidentAddress(
            address: ScannedAddress,
            state: AddressScannerContract.State
        ): AddressScannerContract.State {
            return state.copy(
                addressState = AddressState.Valid(
                    scanned = address,
                    isConfident = false,
                )
            )
        }

        private fun withConfidentAddress(
            address: ScannedAddress,
            state: AddressScannerContract.State
        ): AddressScannerContract.State {
            return state.copy(
                addressState = AddressState.Valid(
                    scanned = address,
                    isConfident = true,
                )
            )
        }

        private val invalidateAddress = { state: AddressScannerContract.State ->
            state.copy(
                addressState = AddressState.Invalid
            )
        }

        /**
         * Clears the address so checkAddress accepts the next scan afresh.
         */
        private val resetAddressState = { state: AddressScannerContract.State ->
            state.copy(
                addressState = AddressState.None
            )
        }
    }
}
