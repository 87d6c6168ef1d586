/*
 * Tells which cameras are available; both start false until set.
 */
package com.jalrivio.shared.features.account.ui.verification.session

data class SensorAvailability(
    val isFrontCameraAvailable: Boolean = false,
    val isBackCameraAvailable: Boolean = false
)
