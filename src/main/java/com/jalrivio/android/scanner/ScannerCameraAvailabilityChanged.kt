/*
 * Adapts a CameraAvailability callback to the event contract, so every value reported is wrapped
 * in OnCameraAvailability and forwarded to onEvent unchanged.
 */
package com.jalrivio.android.scanner

import com.jalrivio.shared.features.scanner.ui.AddressScannerContract
import com.jalrivio.shared.features.scanner.ui.CameraAvailability

internal class ScannerCameraAvailabilityChanged(
        private val onEvent: (AddressScannerContract.Event) -> Unit
) : (CameraAvailability) -> Unit {
    override fun invoke(
            cameraAvailability: CameraAvailability
    ) = onEvent(
            AddressScannerContract.Event.OnCameraAvailability(
                cameraAvailability
            )
    )
}
