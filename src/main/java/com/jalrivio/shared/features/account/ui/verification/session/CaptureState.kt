/*
 * Closed set of capture phases: capturing, idle, saving, or error.
 */
package com.jalrivio.shared.features.account.ui.verification.session

sealed class CaptureState {
    object Capturing : CaptureState()
    object Idle : CaptureState()
    object Saving : CaptureState()
    object Error : CaptureState()
}
