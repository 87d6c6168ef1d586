/*
 * Turns verification-session UI events into analytics events, and detects step changes for screen
 * tracking. `track` maps each `Event`, sometimes together with the current `State`, to a named
 * `TrackedEvent`, or to null when nothing should be logged. `trackInternalScreen` compares the
 * previous and the new state and reports a screen only when the session moves into a different
 * kind of step.
 */
package com.jalrivio.shared.features.account.ui.verification.session

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.*
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.State
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Capture
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Preview
import com.jalrivio.shared.viewmodel.EventsInterceptor

class VerificationSessionEventsInterceptor :
    EventsInterceptor<Event, State> {

    /**
     * This `when` is the return value, so it must cover every `Event` subtype, and any new event
     * needs a branch here. Returning null means the event is not logged.
     */
    override fun track(
        event: Event,
        state: State,
    ): TrackedEvent? {
        return when (event) {
            is OnSelectDocument -> TrackedEvent(
                name = "verification_session_take_select_document",
            )

            is OnTakePhoto -> TrackedEvent(name = "verification_session_take_photo")
            is OnCaptureVideo -> TrackedEvent(name = "verification_session_capture_video")

            is OnCameraPermissionEvent -> when (event.event) {
                CameraPermissionEvent.ACCEPTED -> TrackedEvent(
                    name = "verification_session_camera_permission_accepted"
                )

                CameraPermissionEvent.DENIED -> TrackedEvent(
                    name = "verification_session_camera_permission_denied"
                )

                CameraPermissionEvent.RATIONALE -> TrackedEvent(
                    name = "verification_session_camera_permission_rationale"
                )
            }

            is OnCaptureRequest -> TrackedEvent(name = "verification_session_camera_capture")
            is OnCaptureError -> TrackedEvent(name = "verification_session_camera_capture_error")
            is OnCaptureFileReceived -> TrackedEvent(name = "verification_session_camera_capture_success")

            is OnDeniedPermissionErrorClicked -> TrackedEvent(name = "verification_session_permission_settings")
            is OnDeniedPermissionErrorDiscarded -> TrackedEvent(name = "verification_session_permission_settings_denied")

            is OnFinishDialogAcknowledged -> TrackedEvent(name = "verification_session_completed")
            is OnFlashToggle -> with(state.step) {
                // Logged only while on the Capture step with an available flashlight, and
                // otherwise null. The name follows the flashlight's state in the given `state`:
                // `isEnabled` false is logged as "open", and true as "close".
                if (this is Capture && flashlight is Flashlight.Available)
                    if (!flashlight.isEnabled) TrackedEvent(name = "verification_session_flashlight_open")
                    else TrackedEvent(name = "verification_session_flashlight_close") else null
            }

            is OnFlashlightAvailability -> with(state.step) {
                if (this is Capture) {
                    // With no camera selected nothing is logged, so the NONE branch below only
                    // satisfies exhaustiveness. For example, FRONT with `isAvailable` true gives
                    // params available=true and camera="front".
                    if (selectedCamera == SelectedCamera.NONE) null
                    else TrackedEvent(
                        name = "verification_session_flashlight_info",
                        params = mapOf(
                            "available" to event.isAvailable,
                            "camera" to when (selectedCamera) {
                                SelectedCamera.FRONT -> "front"
                                SelectedCamera.BACK -> "back"
                                SelectedCamera.NONE -> ""
                            }
                        )
                    )
                } else null
            }

            is OnSensorAvailability -> TrackedEvent(
                name = "verification_session_available_cameras",
                params = mapOf(
                    "front" to event.availability.isFrontCameraAvailable,
                    "back" to event.availability.isBackCameraAvailable
                )
            )

            is OnUploadClicked -> TrackedEvent(name = "verification_session_upload")

            // These events are not tracked
            is OnVideoCaptureFileReceived,
            is OnCaptureSaving,
            is OnFaceRecognitionProcessUpload,
            is OnFaceRecognition,
            is OnFaceRecognitionCapturing,
            is OnFaceRecognitionFileReceived,
            is OnRationaleAcknowledged,
            is OnRetry,
            is OnBackClicked -> null
        }
    }

    override fun trackInternalScreen(
        prevState: State?,
        newState: State,
    ): TrackableScreen? {
        // The first state has no predecessor, so no screen is reported for it.
        if (prevState == null) return null
        // Only the step classes are compared, so changes inside one step, such as toggling the
        // flashlight on Capture, emit no screen. Only a move into Capture or Preview reports a
        // screen, each with an empty second argument.
        return if (prevState.step::class != newState.step::class) {
            when (val step = newState.step) {
                is Capture -> TrackableScreen("verification-session-capture", "")

                is Preview -> TrackableScreen("verification-session-preview", "")

                else -> null
            }
        } else null
    }
}
