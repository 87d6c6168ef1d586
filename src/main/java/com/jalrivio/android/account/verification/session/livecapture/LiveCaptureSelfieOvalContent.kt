/*
 * Composes the live selfie recording step over a CameraX front-camera preview, with the overlays,
 * prompt, message and record button placed in one ConstraintLayout. Step and session state come
 * first and decide whether the success modal, the upload error snackbar and the upload modal are
 * shown. The camera objects and the recording flag are remembered locally and passed as holders to
 * RecordingToggleAction, so it works on the same instances the layout reads. The record button
 * stays disabled until the LaunchedEffect has stored a VideoCapture, which is why the effect has
 * to finish before any recording can start.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.camera.core.CameraSelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jalrivio.android.R
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.UploadVideoModal
import com.jalrivio.android.account.verification.session.preview.VerificationSuccessModal
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.shared.features.account.ui.verification.session.FinishVerificationDialogState
import com.jalrivio.shared.features.account.ui.verification.session.SelfieVideoTimeState
import com.jalrivio.shared.features.account.ui.verification.session.UploadDocumentState
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import kotlin.jvm.internal.Ref

// How long each prompt of the selfie video stays on screen.
private const val SELFIE_VIDEO_TIME_PER_STATE = 3_000L

/**
 * Selfie video: the front camera's preview under the oval overlay, the current prompt, and the
 * record button. Recording walks through the prompts and the finished video goes to the view model
 * through OnVideoCaptureFileReceived.
 */
@Composable
fun LiveCaptureSelfieOvalContent(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    state: VerificationSessionContract.State,
    step: VerificationSessionStep.LiveCapture,
    onEvent: (VerificationSessionContract.Event) -> Unit,
) {
    // Hiding the modal is left to the state that comes back after OnFinishDialogAcknowledged,
    // because this code only reads the Visible state.
    val finishVerificationDialogState = step.finishVerificationDialogState
    if (finishVerificationDialogState is FinishVerificationDialogState.Visible) {
        VerificationSuccessModal(finishVerificationDialogState.message) {
            onEvent(VerificationSessionContract.Event.OnFinishDialogAcknowledged)
        }
    }

    // Upload errors are read from the document capture part of the session state, not from the
    // step. They go to the snackbar host shared with the session screen.
    val uploadDocumentState = state.captureDocument.uploadDocumentState
    if (uploadDocumentState is UploadDocumentState.Error) {
        DisplayErrorM3(uploadDocumentState.error, snackbarHostState)
    }
    if (step.isUploading) {
        // The trailing lambda is empty, so anything the modal reports through it is ignored here.
        UploadVideoModal(progress = state.uploadProgress, uploadingDocumentIndex = state.uploadingDocumentIndex) {}
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // The remembered PreviewView is both the LaunchedEffect key and the AndroidView factory input.
    // A new instance would restart the effect and bind the camera again.
    val previewView = remember { PreviewView(context) }
    val videoCapture = remember { mutableStateOf<VideoCapture<Recorder>?>(null) }
    // A plain reference holder, not Compose state, so replacing the Recording never triggers
    // recomposition.
    val recording = remember { Ref.ObjectRef<Recording?>() }
    val recordingStarted = remember { mutableStateOf(false) }
    // stringResource is a composable call and cannot run inside remember's lambda, so it is read
    // here. The remembered state keeps the prompt read in the first composition.
    val initialPrompt = stringResource(R.string.verification_selfie__video_initial)
    val selfieVideoTimeState = remember {
        mutableStateOf<SelfieVideoTimeState>(SelfieVideoTimeState.Selfie(initialPrompt))
    }

    // The record button stays inert until the camera is bound and the video use case exists.
    LaunchedEffect(previewView) {
        // videoCapture stays null until this call returns, and the null keeps the button disabled.
        // The same context is passed as the executor context.
        videoCapture.value = createVideoCaptureUseCase(
            context = context,
            executorContext = context,
            lifecycleOwner = lifecycleOwner,
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA,
            previewView = previewView,
        )
    }

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        // Seven references are created, and each child below is constrained through exactly one of
        // them.
        val (preview, backButton, selfieOverlay, background, prompt, message, actions) = createRefs()

        AndroidView(
            factory = PreviewViewFactory(previewView),
            modifier = Modifier.constrainAs(preview, FillParentConstraints),
        )

        // The square overlay spans the full width and the top 60% of the height, and it is cropped
        // to fill that box.
        Image(
            painter = painterResource(id = R.drawable.selfie_overlay_square),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .constrainAs(selfieOverlay, TopFillConstraints),
            contentScale = ContentScale.Crop,
        )

        // The second overlay image is positioned relative to the square overlay's reference.
        Image(
            painter = painterResource(id = R.drawable.overlay),
            contentDescription = null,
            modifier = Modifier.constrainAs(background, SelfieImageConstraints(selfieOverlay)),
            contentScale = ContentScale.Crop,
        )

        IconButton(
            onClick = BackClickAction(onEvent),
            modifier = Modifier.constrainAs(backButton, StartTopConstraints),
            content = ComposableSingletonsLiveCaptureSelfieOvalContent.backIconContent,
        )

        // Reading selfieVideoTimeState.value here recomposes the prompt each time the toggle
        // action changes the state. The constraints also receive the state holder.
        M3Text(
            text = selfieVideoTimeState.value.message,
            modifier = Modifier.constrainAs(prompt, SelfieOvalConstraints(selfieOverlay, selfieVideoTimeState)),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )

        M3Text(
            text = stringResource(R.string.verification_selfie_video_inform_subtitle),
            modifier = Modifier.constrainAs(message, BackButtonConstraints(state, backButton, actions, prompt)),
            color = Color.White,
            textAlign = TextAlign.Center,
        )

        // remember has no keys, but recordingStarted is itself remembered, so the button content
        // always reads the same holder.
        val recordingActionButton = remember { RecordingActionButton(recordingStarted) }
        // The toggle action is rebuilt on every recomposition and gets 3_000 ms per prompt. The
        // button is enabled only once the camera use case exists and while no upload is running.
        Button(
            onClick = RecordingToggleAction(
                recordingStarted = recordingStarted,
                videoCapture = videoCapture,
                recording = recording,
                context = context,
                coroutineScope = coroutineScope,
                selfieVideoTimeState = selfieVideoTimeState,
                SELFIE_VIDEO_TIME_PER_STATE = SELFIE_VIDEO_TIME_PER_STATE,
                onEvent = onEvent,
            ),
            enabled = videoCapture.value != null && !step.isUploading,
            modifier = Modifier.constrainAs(actions, MessageConstraints(state, message)),
        ) {
            // The remembered content runs with the Button's RowScope as its receiver.
            recordingActionButton(this)
        }
    }
}
