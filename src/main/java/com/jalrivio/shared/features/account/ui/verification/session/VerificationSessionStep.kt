/*
 * Models each step of a verification session as an immutable state in a sealed hierarchy. Capture
 * and FaceRecognitionCapture carry transition methods that return a changed copy and never mutate
 * the receiver, so a caller keeps the current step and replaces it with the returned value. The
 * other steps are plain data holders. The companion gives a ready FaceRecognitionCapture with its
 * default values.
 */
package com.jalrivio.shared.features.account.ui.verification.session

import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.VerificationDocumentType

sealed class VerificationSessionStep {
    object Inform : VerificationSessionStep()
    object Processing : VerificationSessionStep()
    /**
     * Every field has a default, so Capture() starts Idle with permission defaults, no camera
     * selected and flash unavailable.
     */
    data class Capture(
        val permissionState: PermissionState = PermissionState(),
        val sensorAvailability: SensorAvailability = SensorAvailability(),
        val flashlight: Flashlight = Flashlight.Unavailable,
        val selectedCamera: SelectedCamera = SelectedCamera.NONE,
        val captureState: CaptureState = CaptureState.Idle,
    ) : VerificationSessionStep() {
        val isSaving get() = captureState is CaptureState.Saving
        /**
         * True for both Capturing and Saving, so a save still in progress counts as capturing,
         * while isSaving is true only for Saving.
         */
        val isCapturing get() = captureState is CaptureState.Capturing || captureState is CaptureState.Saving
        /**
         * Reads only sensorAvailability, so it can be true while selectedCamera is still NONE,
         * before onSensorAvailability has run.
         */
        val isAnyCameraAvailable
            get() = sensorAvailability.isBackCameraAvailable ||
                    sensorAvailability.isFrontCameraAvailable

        /**
         * These three replace captureState whatever its current value; no transition order is
         * checked here.
         */
        fun onCaptureRequest() = copy(captureState = CaptureState.Capturing)
        fun onCaptureSaving() = copy(captureState = CaptureState.Saving)
        fun onCaptureError() = copy(captureState = CaptureState.Error)

        /**
         * isOpen is kept only when the flash is available; an unavailable flash drops it.
         */
        fun onFlashAvailability(isAvailable: Boolean, isOpen: Boolean) = copy(
            flashlight = if (isAvailable) {
                Flashlight.Available(isOpen)
            } else {
                Flashlight.Unavailable
            }
        )

        /**
         * Only an Available flash flips, for example Available(false) becomes Available(true);
         * Unavailable returns this same instance unchanged.
         */
        fun onFlashToggle() = when (val flashState = flashlight) {
            is Flashlight.Available -> {
                copy(
                    flashlight = flashState.copy(
                        isEnabled = !flashState.isEnabled
                    )
                )
            }

            else -> this
        }

        fun onPermissionEvent(event: CameraPermissionEvent) = when (event) {
            // Acceptance clears only the denial; an error or rationale already showing stays
            // visible.
            CameraPermissionEvent.ACCEPTED ->
                copy(
                    permissionState = permissionState.copy(
                        isPermissionDenied = false
                    )
                )

            // A denial marks the permission as still required and raises the error flag. Any
            // pending isRationaleVisible is left as it was.
            CameraPermissionEvent.DENIED ->
                copy(
                    permissionState = permissionState.copy(
                        isPermissionDenied = true,
                        isPermissionErrorVisible = true
                    )
                )

            // The rationale case clears isPermissionDenied, so no request is pending while the rationale
            // is shown.
            CameraPermissionEvent.RATIONALE ->
                copy(
                    permissionState = permissionState.copy(
                        isPermissionDenied = false,
                        isRationaleVisible = true,
                    )
                )
        }

        /**
         * Acknowledging clears only isRationaleVisible; isPermissionDenied and isPermissionErrorVisible keep their values.
         */
        fun onRationaleAcknowledged() = copy(
            permissionState = permissionState.copy(
                isRationaleVisible = false
            )
        )

        /**
         * Hides the error only; isPermissionDenied remains true after a denial.
         */
        fun onDeniedPermissionErrorAcknowledged() = copy(
            permissionState = permissionState.copy(
                isPermissionErrorVisible = false
            )
        )

        /**
         * Stores the new availability and reselects the camera by document type in one copy, so
         * the two fields always match.
         */
        fun onSensorAvailability(
            documentType: VerificationDocumentType,
            sensorAvailability: SensorAvailability
        ): Capture {

            return copy(
                sensorAvailability = sensorAvailability,
                selectedCamera = if (documentType == VerificationDocumentType.SELFIE) {
                    // Selfies prefer the front camera and fall back to the back one, for example
                    // front false and back true gives BACK.
                    when {
                        sensorAvailability.isFrontCameraAvailable -> SelectedCamera.FRONT
                        sensorAvailability.isBackCameraAvailable -> SelectedCamera.BACK
                        else -> SelectedCamera.NONE
                    }
                } else {
                    // Every other document type prefers the back camera, then the front; with
                    // neither camera available the result is NONE.
                    when {
                        sensorAvailability.isBackCameraAvailable -> SelectedCamera.BACK
                        sensorAvailability.isFrontCameraAvailable -> SelectedCamera.FRONT
                        else -> SelectedCamera.NONE
                    }
                },
            )
        }


    }

    data class Preview(
        val file: SharedFile,
        val finishVerificationDialogState: FinishVerificationDialogState = FinishVerificationDialogState.Invisible,
    ) : VerificationSessionStep()

    /**
     * Starts with no camera selected, not uploading, and its finish dialog hidden.
     */
    data class LiveCapture(
        val selectedCamera: SelectedCamera = SelectedCamera.NONE,
        val finishVerificationDialogState: FinishVerificationDialogState = FinishVerificationDialogState.Invisible,
        val isUploading: Boolean = false,
    ) : VerificationSessionStep()

    data class ProcessingError(val error: Throwable) : VerificationSessionStep()

    data class FaceRecognitionCapture(
        val selectedCamera: SelectedCamera = SelectedCamera.FRONT,
        val finishVerificationDialogState: FinishVerificationDialogState = FinishVerificationDialogState.Invisible,
        val isUploading: Boolean = false,
        val captureState: CaptureState = CaptureState.Idle,
        val faceRecognitionState: FaceRecognitionState = FaceRecognitionState(),
    ) : VerificationSessionStep() {

        /**
         * Only sets isUploading to true; nothing in this type sets it back to false.
         */
        fun startUploadingFaceRecognitionPhotos() = copy(
            isUploading = true
        )

        /**
         * Returns captureState to Idle from any state, for example after Saving.
         */
        fun fileReceived() = copy(
            captureState = CaptureState.Idle
        )
        fun onCaptureSaving() = copy(captureState = CaptureState.Saving)

        /**
         * Uses the same rule as Capture.isCapturing.
         */
        val isCapturing get() = captureState is CaptureState.Capturing || captureState is CaptureState.Saving

        /**
         * Ignores the receiver's fields and builds a fresh instance equal to
         * FaceRecognitionCapture() with its default arguments.
         */
        val faceRecognitionCaptureStepDefaultValues
            get() = FaceRecognitionCapture(
                SelectedCamera.FRONT,
                FinishVerificationDialogState.Invisible,
                false,
                CaptureState.Idle,
                FaceRecognitionState(),
            )
    }

    companion object {
        /**
         * Gives the same defaults without needing an instance; each access builds a new object.
         */
        val faceRecognitionCaptureStepDefaultValues
            get() = FaceRecognitionCapture(
                SelectedCamera.FRONT,
                FinishVerificationDialogState.Invisible,
                false,
                CaptureState.Idle,
                FaceRecognitionState(),
            )
    }
}
