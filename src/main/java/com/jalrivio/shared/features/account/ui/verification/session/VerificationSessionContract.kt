/*
 * Holds the immutable screen state and the set of input events for a document verification
 * session. State keeps the session hash, the documents to capture, the index of the current one
 * (-1 when none is selected) and the session step. Its derived properties read the current
 * document's upload state to report progress, the uploading index and whether landscape
 * orientation is forced. The onDocumentUpload functions return a copy with the current document's
 * upload state replaced, or the same state when no document is selected.
 */
package com.jalrivio.shared.features.account.ui.verification.session

import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class VerificationSessionContract {

    data class State(
        val hash: String,
        val documents: List<CaptureDocument> = emptyList(),
        val currentDocumentIndex: Int = -1,
        val step: VerificationSessionStep = VerificationSessionStep.Processing
    ) : UiState {

        /**
         * Indexes directly, so it throws when currentDocumentIndex is still -1 or past the end of
         * documents; isLandscapeForced and isUploading check for -1 first, while uploadProgress
         * and uploadingDocumentIndex do not.
         */
        val captureDocument
            get() = documents[currentDocumentIndex]

        /**
         * Gives the progress of a Loading state and 0f for any other upload state.
         */
        val uploadProgress: Float
            get() {
                val uploadDocumentState = captureDocument.uploadDocumentState
                val loadingState = uploadDocumentState as? UploadDocumentState.Loading
                return loadingState?.progress ?: 0f
            }

        /**
         * Gives -1 whenever the current document is not in a Loading state.
         */
        val uploadingDocumentIndex: Int
            get() {
                val uploadDocumentState = captureDocument.uploadDocumentState
                val loadingState = uploadDocumentState as? UploadDocumentState.Loading
                return loadingState?.documentIndex ?: -1
            }

        /**
         * The -1 check comes first so that captureDocument is only read once an index exists; with
         * a RECT_VERTICAL crop area during the Capture step this gives true.
         */
        val isLandscapeForced: Boolean
            get() {
                return currentDocumentIndex != -1
                        && captureDocument.cropAreaType == CropAreaType.RECT_VERTICAL
                        && step is VerificationSessionStep.Capture
            }

        val isSessionLoading: Boolean
            get() = step is VerificationSessionStep.Processing

        val isUploading: Boolean
            get() {
                return currentDocumentIndex != -1
                        && captureDocument.uploadDocumentState is UploadDocumentState.Loading
            }

        override fun logMessage(): String {
            return super.logMessage()
        }

        /**
         * Documents are matched with ==, so every document equal to the current one gets the
         * Loading state, not just the one at currentDocumentIndex; documentIndex is 0 unless the
         * caller passes another value.
         */
        fun onDocumentUploading(progress: Float, documentIndex: Int = 0) = if (currentDocumentIndex != -1) {
            val uploadingDocument = captureDocument
            val updatedDocuments = documents.map { document ->
                if (document == uploadingDocument) {
                    document.copy(uploadDocumentState = UploadDocumentState.Loading(progress, documentIndex))
                } else {
                    document
                }
            }
            copy(documents = updatedDocuments)
        } else {
            this
        }

        /**
         * Uses the same equality match as onDocumentUploading, storing the error so the current
         * document shows a failed upload.
         */
        fun onDocumentUploadError(error: Throwable) = if (currentDocumentIndex != -1) {
            val uploadingDocument = captureDocument
            val updatedDocuments = documents.map { document ->
                if (document == uploadingDocument) {
                    document.copy(uploadDocumentState = UploadDocumentState.Error(error))
                } else {
                    document
                }
            }
            copy(documents = updatedDocuments)
        } else {
            this
        }

        /**
         * Marks the matching documents as Success; with no current document the state comes back
         * unchanged.
         */
        fun onDocumentUploadSuccess() = if (currentDocumentIndex != -1) {
            val uploadingDocument = captureDocument
            val updatedDocuments = documents.map { document ->
                if (document == uploadingDocument) {
                    document.copy(uploadDocumentState = UploadDocumentState.Success)
                } else {
                    document
                }
            }
            copy(documents = updatedDocuments)
        } else {
            this
        }
    }

    /**
     * Events split into singleton objects for plain user or system signals and data classes for
     * those carrying a file, a permission result or a flashlight or sensor availability.
     */
    sealed class Event : UiEvent {
        data class OnCameraPermissionEvent(val event: CameraPermissionEvent) : Event()

        data class OnFlashlightAvailability(val isAvailable: Boolean, val isOpen: Boolean) : Event()
        data class OnSensorAvailability(val availability: SensorAvailability) : Event()

        object OnCaptureRequest : Event()
        object OnFaceRecognition : Event()

        object OnRationaleAcknowledged : Event()

        object OnCaptureError : Event()
        object OnCaptureSaving : Event()

        object OnFinishDialogAcknowledged : Event()

        data class OnCaptureFileReceived(val file: SharedFile) : Event()
        data class OnVideoCaptureFileReceived(val file: SharedFile) : Event()
        data class OnSelectDocument(val file: SharedFile) : Event()

        object OnDeniedPermissionErrorClicked : Event()
        object OnDeniedPermissionErrorDiscarded : Event()

        object OnFlashToggle : Event()
        object OnCaptureVideo : Event()
        object OnRetry : Event()
        object OnBackClicked : Event()
        object OnUploadClicked : Event()

        object OnTakePhoto : Event()
        object OnFaceRecognitionCapturing: Event()
        object OnFaceRecognitionFileReceived: Event()

        object OnFaceRecognitionProcessUpload: Event()
    }
}
