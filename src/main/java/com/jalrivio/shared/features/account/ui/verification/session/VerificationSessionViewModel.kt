/*
 * Runs a step-by-step document verification screen. On start it loads the session for the hash and
 * turns the selected level into an ordered list of capture entries. It then leads the user through
 * each entry that is not yet uploaded. UI events come into handleEvent, which mostly checks the
 * current step type and replaces State through small pure State extensions in the companion
 * object. Three upload paths (a previewed file, a face recognition file list and a live video)
 * each snapshot the step and document, collect an upload flow and turn its progress into state. On
 * success each path either moves to the next pending entry or shows the finish dialog; auth
 * failures go back to the splash screen.
 */
package com.jalrivio.shared.features.account.ui.verification.session

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToAppSettings
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.UploadVerificationDocumentStatus
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationSession
import com.jalrivio.shared.domain.verification.interactors.ContinueVerificationSession
import com.jalrivio.shared.domain.verification.interactors.UploadVerificationDocument
import com.jalrivio.shared.domain.verification.interactors.UploadVerificationDocumentsList
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnBackClicked
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnCameraPermissionEvent
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnCaptureError
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnCaptureFileReceived
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnCaptureRequest
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnCaptureSaving
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnCaptureVideo
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnDeniedPermissionErrorClicked
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnDeniedPermissionErrorDiscarded
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnFaceRecognition
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnFaceRecognitionCapturing
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnFaceRecognitionFileReceived
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnFaceRecognitionProcessUpload
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnFinishDialogAcknowledged
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnFlashToggle
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnFlashlightAvailability
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnRationaleAcknowledged
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnRetry
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnSelectDocument
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnSensorAvailability
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnTakePhoto
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnUploadClicked
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event.OnVideoCaptureFileReceived
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.State
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Capture
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.FaceRecognitionCapture
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Inform
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.LiveCapture
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Preview
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Processing
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.ProcessingError
import com.jalrivio.shared.viewmodel.CoreViewModel
import kotlinx.coroutines.launch

/**
 * Holds one verification session keyed by hash, which seeds the initial State and is re-read from
 * currentState for every request. Events pass through VerificationSessionEventsInterceptor, handed
 * to CoreViewModel, before handleEvent sees them.
 */
class VerificationSessionViewModel(
    hash: String,
    private val continueVerificationSession: ContinueVerificationSession,
    private val uploadVerificationDocument: UploadVerificationDocument,
    private val uploadVerificationDocumentsList: UploadVerificationDocumentsList,
    private val deleteSharedFileUseCase: DeleteSharedFileUseCase
) : CoreViewModel<Event, State>(
    State(hash = hash),
    VerificationSessionEventsInterceptor()
) {

    /**
     * The base start handling runs first, and then the session is fetched, so the screen starts in
     * the Processing step.
     */
    override suspend fun handleStartEvent() {
        super.handleStartEvent()
        getSessionInfo()
    }

    /**
     * Shows Processing, asks the backend to continue the session and, on success, stores the
     * capture list with the first pending entry selected and the step set to Inform. Also used by
     * OnRetry.
     */
    private suspend fun getSessionInfo() {
        setState { onLoading() }
        val result = continueVerificationSession(currentState.hash)
        // Success and failure are checked separately. Only a failed result has an exception, so at
        // most one branch acts.
        if (result.isSuccess) {
            val documents = result.getOrThrow().toCaptureDocuments()
            val nextDocument = documents.nextDocument()
            // An entry is set only when one is still pending.
            if (nextDocument != null) {
                setState { onReceiveSessionInfo(documents, nextDocument) }
            }
        }
        result.exceptionOrNull()?.let { error ->
            Logger.w(error) { "View model guarded failure" }
            // The first branch matches UnauthorizedException by type and
            // DefinitionNotInitializedException by equality. Either one sends the user to the
            // splash screen instead of showing an error step.
            when (error) {
                is UnauthorizedException, DefinitionNotInitializedException ->
                    navigate(GoToSplash(SplashInput(true)))
                else -> setState { onError(error = error) }
            }
        }
    }

    /**
     * Picks the first entry whose upload state is not Success, in list order. For example, with
     * [front Success, back Pending] it returns the back entry, and with every entry Success it
     * returns null.
     */
    private fun List<CaptureDocument>.nextDocument(): CaptureDocument? =
        firstOrNull { it.uploadDocumentState !is UploadDocumentState.Success }

    /**
     * Flattens the selected level into capture entries in document order. If no level matches
     * selectedLevelId, the result is empty.
     */
    private fun VerificationSession.toCaptureDocuments(): List<CaptureDocument> {
        val level = this.levels.firstOrNull { it.id == this.selectedLevelId } ?: return emptyList()
        return mutableListOf<CaptureDocument>().also {
            level.documents.forEach { document ->
                val subtype = document.subtypes.firstOrNull { it.id == selectedDocumentSubtypeId }
                if (subtype != null) {
                    // Each matched document gets a front entry (true) first, so the back entry,
                    // when present, always comes right after it. For example, a level with a
                    // two-sided matched document and then an unmatched one yields three entries:
                    // front, back and front with a null subtype.
                    it.add(CaptureDocument(document.type, subtype, true))
                    // Two-sided documents need a capture of the back side as well
                    if (subtype.sides == 2) {
                        it.add(CaptureDocument(document.type, subtype, false))
                    }
                } else {
                    // A document with no matching subtype still needs one capture, recorded with a
                    // null subtype and marked as front.
                    it.add(CaptureDocument(document.type, null, true))
                }
            }
        }
    }

    /**
     * Sends each event to a state change, a navigation or an upload. Most camera events are only
     * valid in a specific step: when the step has another type, the cast gives null and the elvis
     * returns, so the event is silently dropped.
     */
    override suspend fun handleEvent(event: Event) {
        when (event) {
            is OnCameraPermissionEvent -> (currentState.step as? Capture)?.let { step ->
                setState { onCameraPermissionEvent(step, event) }
            } ?: return
            is OnRetry -> getSessionInfo()
            is OnCaptureError -> (currentState.step as? Capture)?.let { step ->
                setState { onCaptureError(step) }
            } ?: return
            is OnCaptureFileReceived -> setState { onFileReceived(event) }
            is OnFlashlightAvailability -> (currentState.step as? Capture)?.let { step ->
                setState { onFlashAvailability(step, event) }
            } ?: return
            is OnBackClicked -> when (val state = currentState.step) {
                is Capture, is LiveCapture -> setState { returnToOptions() }
                is Preview ->
                    if (currentState.isUploading) return
                    else setState {
                        // Back from a preview is ignored while an upload is running. Otherwise a
                        // PDF, which came from document selection, returns to Inform, and any
                        // other file returns to a fresh Capture step.
                        onReturnFromPreview(
                            if (state.file.mimeType == FileMimeType.PDF) Inform
                            else Capture()
                        )
                    }
                else -> navigate(GoToBack)
            }
            is OnTakePhoto -> setState { onCameraSelected() }
            is OnFaceRecognition -> setState { onFaceRecognition() }
            is OnFinishDialogAcknowledged -> navigate(GoToBack)
            is OnFlashToggle -> (currentState.step as? Capture)?.let { step ->
                setState { onFlashToggle(step) }
            } ?: return
            is OnRationaleAcknowledged -> (currentState.step as? Capture)?.let { step ->
                setState { onRationaleAcknowledged(step) }
            } ?: return
            is OnUploadClicked -> uploadDocument()
            is OnDeniedPermissionErrorClicked -> (currentState.step as? Capture)?.let { step ->
                setState { onDeniedPermissionErrorAcknowledged(step) }
                // The capture step is updated before leaving for the app settings, so the screen
                // is already changed when the user comes back.
                navigate(GoToAppSettings)
            } ?: return
            is OnDeniedPermissionErrorDiscarded -> navigate(GoToBack)
            is OnSelectDocument -> setState { onDocumentSelect(event) }
            is OnSensorAvailability -> (currentState.step as? Capture)?.let { step ->
                setState { onSensorAvailability(step, currentState.captureDocument.documentType, event) }
            } ?: return
            is OnCaptureRequest -> (currentState.step as? Capture)?.let { step ->
                setState { onCaptureRequest(step) }
            } ?: return
            is OnCaptureSaving -> (currentState.step as? Capture)?.let { step ->
                setState { onCaptureSaving(step) }
            } ?: return
            is OnCaptureVideo -> setState { onVideoCaptureSelected() }
            is OnVideoCaptureFileReceived -> uploadVideoDocumentWithoutPreview(event.file)
            is OnFaceRecognitionCapturing -> (currentState.step as? FaceRecognitionCapture)?.let { step ->
                setState { onFaceRecognitionCaptureStarted(step) }
            } ?: return
            is OnFaceRecognitionFileReceived -> (currentState.step as? FaceRecognitionCapture)?.let { step ->
                setState { onFaceRecognitionFileReceived(step) }
            } ?: return
            is OnFaceRecognitionProcessUpload -> {
                (currentState.step as? FaceRecognitionCapture)?.let { step ->
                    setState { onFaceRecognitionUploading(step) }
                    // uploadDocumentsList reads the step after the update above. It takes the
                    // files from that updated step and returns without uploading unless the step
                    // is still a FaceRecognitionCapture.
                    uploadDocumentsList()
                } ?: return
            }
        }
    }

    /**
     * Uploads the file shown in Preview for the current capture entry. Without a Preview step it
     * does nothing.
     */
    private suspend fun uploadDocument() {
        // The preview and the capture entry are captured before the upload state is set. The
        // result handling then uses the file and entry chosen at click time, even though the state
        // changes while the upload runs.
        val previewState = currentState.step as? Preview ?: return
        val captureDocument = currentState.captureDocument
        setState { onStartDocumentUpload() }
        // The flow is collected in viewModelScope, so handleEvent returns at once. InProgress
        // emissions update the progress, and the Response is handled when it arrives.
        viewModelScope.launch {
            uploadVerificationDocument(
                previewState.file,
                currentState.hash,
                captureDocument.documentType,
                captureDocument.subtype,
                captureDocument.frontSide
            ).collect { status ->
                when (status) {
                    is UploadVerificationDocumentStatus.InProgress -> {
                        setState { onDocumentUpdateProgress(status) }
                    }
                    is UploadVerificationDocumentStatus.Response -> {
                        // On success the new state is computed from the current state. If another
                        // entry is pending, the screen goes to Inform for it; otherwise the finish
                        // dialog is shown on the preview snapshot with the returned URL.
                        val result = status.result
                        if (result.isSuccess) {
                            val url = result.getOrThrow()
                            val newState = currentState.onDocumentUploadSuccess()
                            val nextDocument = newState.documents.nextDocument()
                            if (nextDocument != null) {
                                setState { onDocumentNextState(newState, nextDocument) }
                            } else {
                                setState { onDocumentUploadSuccess(newState, url, previewState) }
                            }
                            // The local file is deleted only after a successful upload. On failure
                            // it is kept, and only the upload error is put into state.
                            deleteSharedFileUseCase(previewState.file)
                        }
                        result.exceptionOrNull()?.let { error ->
                            Logger.w(error) { "View model guarded failure" }
                            when (error) {
                                is UnauthorizedException, DefinitionNotInitializedException ->
                                    navigate(GoToSplash(SplashInput(true)))
                                else -> setState { onDocumentUploadError(error) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads every file gathered by face recognition as one request for the current capture
     * entry. Its progress carries a documentIndex, so the state can tell which file is being sent.
     */
    private suspend fun uploadDocumentsList() {
        val capture = currentState.step
                as? FaceRecognitionCapture ?: return
        // The file list is read once here. The same list is deleted after success, even if the
        // step changes while the upload runs.
        val sharedFiles = capture.faceRecognitionState.getSharedFileList()
        val captureDocument = currentState.captureDocument
        setState { onStartDocumentUploadList() }
        viewModelScope.launch {
            uploadVerificationDocumentsList(
                sharedFiles,
                currentState.hash,
                captureDocument.documentType,
                captureDocument.subtype,
                captureDocument.frontSide
            ).collect { status ->
                when (status) {
                    is UploadVerificationDocumentStatus.InProgress -> {
                        // Unlike the single-file path, the index of the file in progress is passed
                        // on as well.
                        setState { onDocumentUpdateProgressList(status) }
                    }
                    is UploadVerificationDocumentStatus.Response -> {
                        val result = status.result
                        if (result.isSuccess) {
                            val url = result.getOrThrow()
                            val newState = currentState.onDocumentUploadSuccess()
                            val nextDocument = newState.documents.nextDocument()
                            if (nextDocument != null) {
                                setState { onDocumentNextState(newState, nextDocument) }
                            } else {
                                // The finish dialog is attached to the FaceRecognitionCapture step
                                // captured before the upload, not to the step that is current at
                                // that moment.
                                setState { onDocumentUploadSuccessWithFaceRecognition(newState, url, capture) }
                            }
                            // All face recognition files are deleted together, and only when the
                            // list upload succeeds.
                            deleteSharedFileUseCase.deleteFiles(sharedFiles)
                        }
                        result.exceptionOrNull()?.let { error ->
                            Logger.w(error) { "View model guarded failure" }
                            when (error) {
                                is UnauthorizedException, DefinitionNotInitializedException ->
                                    navigate(GoToSplash(SplashInput(true)))
                                else -> setState { onErrorList(error) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads a recorded video straight from the LiveCapture step, with no Preview step. Video
     * files that arrive while another step is showing are ignored.
     */
    private suspend fun uploadVideoDocumentWithoutPreview(sharedFile: SharedFile) {
        val capture = currentState.step as? LiveCapture ?: return
        val captureDocument = currentState.captureDocument
        setState { onStartDocumentVideoUpload() }
        viewModelScope.launch {
            uploadVerificationDocument(
                sharedFile,
                currentState.hash,
                captureDocument.documentType,
                captureDocument.subtype,
                captureDocument.frontSide
            ).collect { status ->
                when (status) {
                    is UploadVerificationDocumentStatus.InProgress -> {
                        // Progress goes through the same uploading state as the other paths,
                        // starting from zero.
                        setState { onDocumentUpdateProgressVideo(status) }
                    }
                    is UploadVerificationDocumentStatus.Response -> {
                        val result = status.result
                        if (result.isSuccess) {
                            val url = result.getOrThrow()
                            val newState = currentState.onDocumentUploadSuccess()
                            val nextDocument = newState.documents.nextDocument()
                            if (nextDocument != null) {
                                setState { onDocumentNextState(newState, nextDocument) }
                            } else {
                                // This overload puts the finish dialog onto the LiveCapture
                                // snapshot, so the dialog appears over the live capture step.
                                setState { onDocumentUploadSuccess(newState, url, capture) }
                            }
                            // The video file is deleted only on success, as in the other two
                            // paths.
                            deleteSharedFileUseCase(sharedFile)
                        }
                        result.exceptionOrNull()?.let { error ->
                            Logger.w(error) { "View model guarded failure" }
                            when (error) {
                                is UnauthorizedException, DefinitionNotInitializedException ->
                                    navigate(GoToSplash(SplashInput(true)))
                                else -> setState { onErrorVideo(error) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pure State-to-State transforms used inside setState. Most build a copy with a new step. The
     * upload-result ones build on the passed-in newState and ignore their receiver.
     */
    companion object {
        /**
         * Any Capture or LiveCapture step is left and the user returns to the document options.
         */
        private fun State.returnToOptions() =
            copy(step = Inform)

        /**
         * currentDocumentIndex is the position of the first pending entry. For example, with
         * [front Success, back Pending] it becomes 1.
         */
        private fun State.onReceiveSessionInfo(
            documents: List<CaptureDocument>,
            nextDocument: CaptureDocument
        ) = copy(
            documents = documents,
            currentDocumentIndex = documents.indexOf(nextDocument),
            step = Inform
        )

        /**
         * The error is kept inside the step, so the error screen can show it and offer OnRetry.
         */
        private fun State.onError(error: Throwable) = copy(
            step = ProcessingError(error)
        )

        /**
         * Each upload path starts its progress at 0.0; the flow then reports later values.
         */
        private fun State.onStartDocumentUpload() =
            onDocumentUploading(0.0f)

        private fun State.onStartDocumentUploadList() =
            onDocumentUploading(0.0f)

        private fun State.onStartDocumentVideoUpload() =
            onDocumentUploading(0.0f)

        /**
         * A new Capture instance drops any earlier flash, permission or sensor state.
         */
        private fun State.onCameraSelected() =
            copy(
                step = Capture()
            )

        /**
         * Face recognition also starts from a fresh step each time it is chosen.
         */
        private fun State.onFaceRecognition() =
            copy(
                step = FaceRecognitionCapture()
            )

        /**
         * The live video step must be active for a received video to be uploaded.
         */
        private fun State.onVideoCaptureSelected() =
            copy(
                step = LiveCapture()
            )

        /**
         * The step is chosen by the caller: Inform for a PDF and Capture otherwise.
         */
        private fun State.onReturnFromPreview(step: VerificationSessionStep) =
            copy(
                step = step
            )

        /**
         * The raw permission event is unwrapped and handed to the Capture step, which works out
         * its own permission state.
         */
        private fun State.onCameraPermissionEvent(
            step: Capture,
            event: OnCameraPermissionEvent
        ) =
            copy(
                step = step.onPermissionEvent(event.event)
            )

        /**
         * Only the Capture step changes; the capture entry and the index stay the same.
         */
        private fun State.onCaptureError(step: Capture) =
            copy(
                step = step.onCaptureError()
            )

        /**
         * A camera capture replaces the current step with a Preview of the captured file. The
         * upload starts only when the user confirms.
         */
        private fun State.onFileReceived(event: OnCaptureFileReceived) = copy(
            step = Preview(event.file)
        )

        /**
         * The FaceRecognitionCapture step records the received file itself.
         */
        private fun State.onFaceRecognitionFileReceived(
            step: FaceRecognitionCapture
        ) = copy(
            step = step.fileReceived()
        )

        /**
         * Both whether a flashlight exists and whether it is on are passed in, so the step's flash
         * state follows the device.
         */
        private fun State.onFlashAvailability(
            step: Capture, event: OnFlashlightAvailability
        ) = copy(
            step = step.onFlashAvailability(event.isAvailable, event.isOpen)
        )

        /**
         * Toggling works on the step's own flash state; the event carries no value.
         */
        private fun State.onFlashToggle(step: Capture) =
            copy(
                step = step.onFlashToggle()
            )

        /**
         * Acknowledging the rationale is recorded in the Capture step.
         */
        private fun State.onRationaleAcknowledged(step: Capture) =
            copy(
                step = step.onRationaleAcknowledged()
            )

        /**
         * The receiver is ignored; the result is built from the post-upload state. It points
         * currentDocumentIndex at the next pending entry and returns to Inform for it.
         */
        private fun State.onDocumentNextState(
            newState: State,
            nextDocument: CaptureDocument
        ) =
            newState.copy(
                currentDocumentIndex = newState.documents.indexOf(nextDocument),
                step = Inform
            )

        /**
         * Called just before the app settings screen opens.
         */
        private fun State.onDeniedPermissionErrorAcknowledged(step: Capture) =
            copy(
                step = step.onDeniedPermissionErrorAcknowledged()
            )

        /**
         * Used by the preview path. The upload URL becomes the dialog's filePath, and
         * OnFinishDialogAcknowledged later navigates back.
         */
        private fun State.onDocumentUploadSuccess(
            newState: State,
            filePath: String,
            previewState: Preview
        ) =
            newState.copy(
                step = previewState.copy(
                    finishVerificationDialogState = FinishVerificationDialogState.Visible(filePath)
                )
            )

        /**
         * Same as the preview overload, but it keeps the LiveCapture step and shows the dialog
         * there.
         */
        private fun State.onDocumentUploadSuccess(
            newState: State,
            filePath: String,
            capture: LiveCapture
        ) =
            newState.copy(
                step = capture.copy(
                    finishVerificationDialogState = FinishVerificationDialogState.Visible(filePath)
                )
            )

        /**
         * Keeps the face recognition step and shows the finish dialog with the URL returned by the
         * list upload.
         */
        private fun State.onDocumentUploadSuccessWithFaceRecognition(
            newState: State,
            filePath: String,
            capture: FaceRecognitionCapture
        ) =
            newState.copy(
                step = capture.copy(
                    finishVerificationDialogState = FinishVerificationDialogState.Visible(filePath)
                )
            )

        /**
         * Single-file progress carries no document index.
         */
        private fun State.onDocumentUpdateProgress(
            status: UploadVerificationDocumentStatus.InProgress
        ) =
            onDocumentUploading(status.progress)

        /**
         * The document index from the status is forwarded, so per-file progress can be shown.
         */
        private fun State.onDocumentUpdateProgressList(
            status: UploadVerificationDocumentStatus.InProgress
        ) =
            onDocumentUploading(status.progress, status.documentIndex)

        /**
         * Video progress is handled the same way as single-file progress.
         */
        private fun State.onDocumentUpdateProgressVideo(
            status: UploadVerificationDocumentStatus.InProgress
        ) =
            onDocumentUploading(status.progress)

        /**
         * List upload errors share the single-file error transform.
         */
        private fun State.onErrorList(
            error: Throwable
        ) =
            onDocumentUploadError(error)

        /**
         * Video upload errors go through the same transform as the other paths.
         */
        private fun State.onErrorVideo(
            error: Throwable
        ) =
            onDocumentUploadError(error)

        /**
         * A file picked by the user is previewed in the same way as a camera capture, and it
         * returns to Inform on back if it is a PDF.
         */
        private fun State.onDocumentSelect(event: OnSelectDocument) =
            copy(
                step = Preview(event.file)
            )

        /**
         * The document type lets the Capture step judge sensor availability for the current entry.
         */
        private fun State.onSensorAvailability(
            step: Capture, documentType: VerificationDocumentType, event: OnSensorAvailability
        ) =
            copy(
                step = step.onSensorAvailability(documentType, event.availability)
            )

        /**
         * Marks that a capture has been requested on the Capture step.
         */
        private fun State.onCaptureRequest(step: Capture) =
            copy(
                step = step.onCaptureRequest()
            )

        /**
         * Marks that the captured image is being saved on the Capture step.
         */
        private fun State.onCaptureSaving(step: Capture) =
            copy(
                step = step.onCaptureSaving()
            )

        /**
         * Shown while the session loads on start or on retry.
         */
        private fun State.onLoading() =
            copy(
                step = Processing
            )

        /**
         * The face recognition step uses its own onCaptureSaving to mark that capture has started.
         */
        private fun State.onFaceRecognitionCaptureStarted(
            step: FaceRecognitionCapture
        ) =
            copy(
                step = step.onCaptureSaving()
            )

        /**
         * The step is switched to its uploading form before uploadDocumentsList reads it.
         */
        private fun State.onFaceRecognitionUploading(step: FaceRecognitionCapture) =
            copy(
                step = step.startUploadingFaceRecognitionPhotos()
            )

    }

}
