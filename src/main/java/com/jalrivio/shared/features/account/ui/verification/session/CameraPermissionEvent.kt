/*
 * Names the three results a camera permission request can report.
 */
package com.jalrivio.shared.features.account.ui.verification.session

enum class CameraPermissionEvent {
    ACCEPTED, DENIED, RATIONALE
}
