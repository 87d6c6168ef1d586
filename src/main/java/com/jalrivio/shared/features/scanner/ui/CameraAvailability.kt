/*
 * Camera status for the scanner: not yet known, unavailable with a QR-recognition flag, or
 * available.
 */
package com.jalrivio.shared.features.scanner.ui

sealed class CameraAvailability {
    object Unknown : CameraAvailability()
    data class Unavailable(val isUnableToRecogniseQrCodes: Boolean) : CameraAvailability()
    object Available: CameraAvailability()
}
