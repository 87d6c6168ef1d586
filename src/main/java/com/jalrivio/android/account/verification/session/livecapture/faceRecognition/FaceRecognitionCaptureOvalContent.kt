/*
 * Drives a guided face-capture screen. The user first takes a front selfie with a button, and
 * after that an image analyzer captures left-turn, right-turn and smile frames in that order. A
 * remembered CaptureRotation value tracks the current step in this sequence. Each successful step
 * advances it along with the on-screen prompt, and every recomposition hands the current value and
 * a fresh callback to the FaceAnalyzer. Analyzer frames are cropped to the on-screen overlay
 * bounds, written to cache files and recorded on the step's FaceRecognitionState before events go
 * back through onEvent. Dialogs for upload progress and the final success message, plus preview
 * helpers, complete the screen.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaActionSound
import android.os.Build
import android.util.Log
import android.util.Size
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ExperimentalZeroShutterLag
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalrivio.android.R
import com.jalrivio.android.account.verification.session.capture.ImageSaver
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.CaptureRotation
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.FaceActionsCallback
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.FaceAnalyzer
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.FaceAnalyzerResult
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.preview.FaceRecognitionCameraPreview
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.DeYork
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.extensions.asSharedFile
import com.jalrivio.android.extensions.getActivity
import com.jalrivio.android.extensions.makeVibration
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.features.account.ui.verification.session.CaptureDocument
import com.jalrivio.shared.features.account.ui.verification.session.FaceRecognitionState
import com.jalrivio.shared.features.account.ui.verification.session.FinishVerificationDialogState
import com.jalrivio.shared.features.account.ui.verification.session.SelfieVideoTimeState
import com.jalrivio.shared.features.account.ui.verification.session.UploadDocumentState
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import java.io.File

/**
 * Cache file names for the analyzer captures. faceAnalyzerReceiveImage maps each result kind to
 * one fixed name here, so repeated captures of the same kind always target the same file in
 * context.cacheDir.
 */
const val LEFT_FACE_PHOTO_IMAGE = "fr_left_face.jpg"
const val RIGHT_FACE_PHOTO_IMAGE = "fr_right_face.jpg"
const val SMILE_FACE_PHOTO_IMAGE = "fr_smile_face.jpg"

/**
 * One MediaActionSound is shared by every capture on this screen. lazy defers creating it until
 * the first successful save plays the shutter click.
 */
private val shutterSound by lazy { MediaActionSound() }

/**
 * Composes the capture screen for one FaceRecognitionCapture step. Remembered local state holds
 * the four captured bitmaps, the capture step and the prompt. The state and step parameters are
 * only read, except that step.faceRecognitionState is written through the analyzer callback. The
 * front selfie button stays visible until its bitmap exists, and from then on only analyzer
 * results advance the flow.
 */
@ExperimentalGetImage
@ExperimentalZeroShutterLag
@Composable
fun FaceRecognitionCaptureOvalContent(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    state: VerificationSessionContract.State,
    step: VerificationSessionStep.FaceRecognitionCapture,
    onEvent: (VerificationSessionContract.Event) -> Unit
) {
    // The success dialog is composed only while the step reports Visible. Its dismiss request and
    // its OK button both send OnFinishDialogAcknowledged, so it stays on screen until whoever owns
    // the step state hides it.
    val finishVerificationDialogState = step.finishVerificationDialogState
    if (finishVerificationDialogState is FinishVerificationDialogState.Visible) {
        VerificationSuccessModal(finishVerificationDialogState.message) {
            onEvent(VerificationSessionContract.Event.OnFinishDialogAcknowledged)
        }
    }

    val uploadDocumentState = state.captureDocument.uploadDocumentState
    // The upload error goes to DisplayErrorM3 with the snackbar host on every composition in which
    // the error state persists.
    if (uploadDocumentState is UploadDocumentState.Error) {
        DisplayErrorM3(uploadDocumentState.error, snackbarHostState)
    }

    val context = LocalContext.current
    // Keyed on isCapturing, so the effect restarts on each change of the flag. It vibrates only
    // when the flag becomes true, or when it is already true on first composition.
    LaunchedEffect(step.isCapturing) {
        if (step.isCapturing) context.makeVibration()
    }
    // This is read on each composition. The callback built below captures this instance, which is
    // one reason the callback is rebuilt and re-registered every time.
    val faceAnalyzerState = step.faceRecognitionState

    // Kept across recompositions so the camera preview keeps the same analyzer. Only its callback
    // and rotation are refreshed below.
    val faceAnalyzer = remember {
        FaceAnalyzer()
    }

    // Front selfie taken with the button. A non-null value removes the action button, so the
    // manual step happens only once while this state is remembered.
    val selfieFaceImage = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Thumbnails of the analyzer captures. They are set in the callback before the file is saved,
    // so a thumbnail can appear even when the save then reports an error.
    val leftFaceImage = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val rightFaceImage = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val smileFaceImage = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Capture step: NONE until the selfie, then LEFT, RIGHT and SMILE as each step succeeds. A
    // change reaches the analyzer on the next recomposition, through setCaptureRotation below, not
    // at the moment it is assigned.
    val captureRotation = remember {
        mutableStateOf(CaptureRotation.NONE)
    }

    // Built once, so the target rotation is the display rotation at first composition. The zero
    // shutter lag mode is why this function carries @ExperimentalZeroShutterLag.
    val imageCapture = remember {
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG)
            .setTargetRotation(getScreenRotation(context))
            .build()
    }
    // Resolved outside remember because stringResource must be called from composition, which
    // remember's calculation does not allow. Only the first value seeds the prompt state.
    val selfieVideoTimeInitState = stringResource(id = R.string.verification_camera_capture_selfie)
    // Prompt state. Its subtype picks the instruction animation and its message is the text shown
    // under it.
    val selfieVideoTimeState = remember {
        mutableStateOf<SelfieVideoTimeState>(SelfieVideoTimeState.Selfie(selfieVideoTimeInitState))
    }

    // Each composition result stays null until loading finishes, and LottieAnimation draws nothing
    // while it is null.
    val animationTurnRight by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.half_man_right_anim))
    val animationSmile by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.half_man_green_smile_anim))
    val animationTurnLeft by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.half_man_green_left_anim))
    val faceRecognitionAnimComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.face_recognition))

    // Root-space bounds of the selfie overlay, updated on each layout pass. Analyzer frames are
    // cropped to this rectangle, and it stays empty until the overlay is first laid out.
    var cropRect by remember {
        mutableStateOf(androidx.compose.ui.geometry.Rect(0f, 0f, 0f, 0f))
    }
    // Measured pixel size of the camera preview. It is passed to the saver together with cropRect.
    var previewSize by remember {
        mutableStateOf(androidx.compose.ui.geometry.Size(0f, 0f))
    }

    // Recreated on every recomposition. cropRect and previewSize are delegated locals, so the
    // callback reads their current values when it runs. faceAnalyzerState and onEvent are the ones
    // from the composition that built the callback.
    val faceActionsCallback = object : FaceActionsCallback {
        override fun onFaceCaptured(result: FaceAnalyzerResult, bitmap: Bitmap, imageProxy: ImageProxy) {
            // The raw bitmap is shown as a thumbnail at once, and the cropped file is written
            // afterwards.
            when (result) {
                is FaceAnalyzerResult.FaceAnalyzerLeft -> leftFaceImage.value = bitmap
                is FaceAnalyzerResult.FaceAnalyzerSmile -> smileFaceImage.value = bitmap
                is FaceAnalyzerResult.FaceAnalyzerRight -> rightFaceImage.value = bitmap
            }
            // Example: a preview measured at 1080.6 x 2340.2 is passed as Size(1080, 2340),
            // because toInt drops the fraction.
            faceAnalyzerReceiveImage(
                context = context,
                result = result,
                bitmap = bitmap,
                imageProxy = imageProxy,
                captureRotation = captureRotation,
                cropRect = cropRect.toAndroidRect(),
                previewSize = Size(previewSize.width.toInt(), previewSize.height.toInt()),
                state = faceAnalyzerState,
                selfieVideoTimeState = selfieVideoTimeState,
                onEvent = onEvent,
                leftFaceImage = leftFaceImage,
                rightFaceImage = rightFaceImage,
                smileFaceImage = smileFaceImage
            )
        }
    }
    // Re-registered on each recomposition so the analyzer always calls the latest callback, with
    // the latest step state and handler.
    faceAnalyzer.setFaceCallback(faceActionsCallback)
    // This is how a step change, such as LEFT after the selfie, reaches the analyzer. Before the
    // selfie it passes NONE.
    faceAnalyzer.setCaptureRotation(captureRotation.value)

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (
            cameraPreview, messageAnchor, buttonAnchor, actionButton, stepAnimation,
            faceRecognitionAnimation, messageText, selfieOverlay, backgroundOverlay,
            photosAnchor, leftPhoto, rightPhoto, smilePhoto, uploadModal
        ) = createRefs()

        // Read from state.step rather than from the step parameter. When that is not a
        // FaceRecognitionCapture, the flag falls back to false and the preview stays composed.
        val isUploading = (state.step as? VerificationSessionStep.FaceRecognitionCapture)?.isUploading ?: false

        // While uploading, the preview is left out of composition, so previewSize is no longer
        // updated.
        if (!isUploading) {
            FaceRecognitionCameraPreview(
                modifier = Modifier
                    .constrainAs(cameraPreview) { centerTo(parent) }
                    .onGloballyPositioned { previewSize = it.size.toSize() },
                imageCapture = imageCapture,
                faceAnalyzer = faceAnalyzer,
                step = step,
                onEvent = onEvent
            )
        }

        // Covers the top 60% of the layout height; for example, on a 2000 px tall layout it is
        // 1200 px tall. Its bounds in root coordinates become cropRect.
        Image(
            painter = painterResource(id = R.drawable.selfie_overlay_square),
            contentDescription = "Selfie overlay",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .constrainAs(selfieOverlay) { top.linkTo(parent.top) }
                .onGloballyPositioned { cropRect = it.boundsInRoot() },
            contentScale = ContentScale.Crop
        )

        // Fills the space beneath the selfie overlay. The instruction animation is anchored to its
        // top.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .constrainAs(backgroundOverlay) { top.linkTo(selfieOverlay.bottom) }
        ) {
            Image(
                painter = painterResource(id = R.drawable.overlay),
                contentDescription = "Background overlay",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Looping face-recognition animation centred over the selfie overlay.
        LottieAnimation(
            composition = faceRecognitionAnimComposition,
            modifier = Modifier
                .constrainAs(faceRecognitionAnimation) { centerTo(selfieOverlay) }
                .scale(1f),
            iterations = LottieConstants.IterateForever
        )

        // Thumbnails appear as each capture arrives and are chained left, right, smile, each
        // starting at the end of the previous one. They are fanned by rotations of 7°, 0° and
        // -10°.
        if (leftFaceImage.value != null) {
            Image(
                painter = rememberAsyncImagePainter(leftFaceImage.value),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(leftPhoto) {
                        top.linkTo(photosAnchor.bottom)
                        start.linkTo(parent.start)
                    }
                    .size(100.dp, 150.dp)
                    .rotate(7f)
                    .background(Color.LightGray, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
        }

        if (rightFaceImage.value != null) {
            Image(
                painter = rememberAsyncImagePainter(rightFaceImage.value),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(rightPhoto) {
                        top.linkTo(leftPhoto.top)
                        start.linkTo(leftPhoto.end)
                    }
                    .size(100.dp, 150.dp)
                    .rotate(0f)
                    .background(Color.LightGray, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
        }

        if (smileFaceImage.value != null) {
            Image(
                painter = rememberAsyncImagePainter(smileFaceImage.value),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(smilePhoto) {
                        top.linkTo(rightPhoto.top)
                        start.linkTo(rightPhoto.end)
                    }
                    .size(100.dp, 150.dp)
                    .rotate(-10f)
                    .background(Color.LightGray, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
        }

        // Selfie and None prompts have no instruction animation. The null composition leaves the
        // 160 dp slot empty but still sized, so the message below keeps its position.
        val stepComposition = when (selfieVideoTimeState.value) {
            is SelfieVideoTimeState.Smile -> animationSmile
            is SelfieVideoTimeState.TurnLeft -> animationTurnLeft
            is SelfieVideoTimeState.TurnRight -> animationTurnRight
            else -> null
        }
        LottieAnimation(
            composition = stepComposition,
            modifier = Modifier
                .constrainAs(stepAnimation) {
                    top.linkTo(backgroundOverlay.top)
                    centerHorizontallyTo(parent)
                }
                .size(160.dp)
                .scale(1f),
            iterations = LottieConstants.IterateForever
        )

        // Shows the current prompt's message. Its bottom anchor changes depending on whether an
        // upload is in progress.
        M3Text(
            text = selfieVideoTimeState.value.message,
            modifier = Modifier.constrainAs(messageText) {
                top.linkTo(stepAnimation.bottom)
                bottom.linkTo(if (state.isUploading) messageAnchor.top else actionButton.top)
                centerHorizontallyTo(parent)
            },
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // The button exists only until the front selfie is captured. After that the analyzer
        // drives the remaining steps without user input.
        if (selfieFaceImage.value == null) {
            Box(
                modifier = Modifier.constrainAs(actionButton) {
                    if (state.isUploading) bottom.linkTo(parent.bottom) else bottom.linkTo(buttonAnchor.top)
                    centerHorizontallyTo(parent)
                }
            ) {
                val turnLeftText = stringResource(id = R.string.verification_selfie_turn_left)
                // Disabled while the step reports isCapturing, and during that time it shows a
                // small spinner inside the circle.
                ActionButton(
                    modifier = Modifier
                        .size(60.dp)
                        .align(Alignment.Center),
                    enabled = !step.isCapturing,
                    onClick = {
                        // Takes the front selfie, then asks the user to turn left
                        imageCapture.takePicture(
                            ContextCompat.getMainExecutor(context),
                            object : ImageCapture.OnImageCapturedCallback() {
                                // Converts and then closes the proxy before touching state,
                                // because closing releases the image back to CameraX. The prompt
                                // then moves to TurnLeft and the step to LEFT, which reaches the
                                // analyzer on the next recomposition.
                                override fun onCaptureSuccess(image: ImageProxy) {
                                    val bitmap = image.toBitmap()
                                    image.close()
                                    selfieFaceImage.value = bitmap
                                    selfieVideoTimeState.value = SelfieVideoTimeState.TurnLeft(turnLeftText)
                                    captureRotation.value = CaptureRotation.LEFT
                                }

                                // A failed capture changes no local state, so the button stays
                                // visible for another attempt.
                                override fun onError(exception: ImageCaptureException) {
                                    onEvent(VerificationSessionContract.Event.OnCaptureError)
                                }
                            }
                        )
                    }
                ) {
                    if (step.isCapturing) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = ButtonCyprus,
                            strokeWidth = 2.dp
                        )
                    }
                }
            }
        }

        // The dialog gets a no-op dismiss handler, so back presses and outside taps do not close
        // it. It disappears only when state.isUploading turns false.
        if (state.isUploading) {
            UploadVideoModal(
                modifier = Modifier.constrainAs(uploadModal) { centerTo(parent) },
                progress = state.uploadProgress,
                uploadingDocumentIndex = state.uploadingDocumentIndex,
                onClick = {}
            )
        }
    }
}

/**
 * Circular outlined button with zero content padding, so small content such as the 24 dp spinner
 * fits inside a 60 dp circle. Disabled content is drawn at 40% alpha.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            contentColor = ButtonCyprus,
            disabledContentColor = ButtonCyprus.copy(alpha = 0.4f)
        ),
        border = BorderStroke(2.dp, ButtonCyprus),
        contentPadding = PaddingValues(0.dp),
        content = content
    )
}


/**
 * Design-time preview with a session state holding one liveness document and a default
 * FaceRecognitionCapture step. Events go to a no-op handler.
 */
@Composable
@ExperimentalGetImage
@ExperimentalZeroShutterLag
@Preview
fun FaceRecognitionCaptureOvalContentPreview() {
    FaceRecognitionCaptureOvalContent(
        snackbarHostState = SnackbarHostState(),
        state = VerificationSessionContract.State(
            "",
            listOf(
                CaptureDocument(VerificationDocumentType.LIVENESS, null, true)
            ),
            0
        ),
        step = VerificationSessionStep.FaceRecognitionCapture(),
        onEvent = selfiePreviewOvalOnEvent
    )
}

@Composable
@Preview
private fun Preview() {
    PreviewTheme {
        ActionButton(enabled = true, onClick = {}) {}
    }
}

/**
 * Renders the same enabled, empty button as Preview above.
 */
@Composable
@Preview
private fun PreviewDark() {
    PreviewTheme {
        ActionButton(enabled = true, onClick = {}) {}
    }
}

/**
 * Blocking upload dialog with a looping animation, a message formatted with
 * uploadingDocumentIndex, and a linear bar. progress is used as given in the indicator's 0 to 1
 * range, so 0.5f draws the bar half filled.
 */
@Composable
internal fun UploadVideoModal(
    modifier: Modifier = Modifier,
    progress: Float,
    uploadingDocumentIndex: Int = 0,
    onClick: () -> Unit
) {
    Dialog(onDismissRequest = onClick) {
        Column(
            modifier = Modifier.background(Concrete, RoundedCornerShape(4.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.uploading_files_anim))
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(120.dp)
                    .scale(1f),
                iterations = LottieConstants.IterateForever
            )
            M3Text(
                text = stringResource(id = R.string.verification_face_recognition_progress, uploadingDocumentIndex),
                color = Emperor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The horizontal padding is applied after fillMaxWidth, so the bar is inset 48 dp on
            // each side of the dialog.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .padding(horizontal = 48.dp)
                    .clip(MaterialTheme.shapes.small),
                color = DeYork,
                trackColor = Tiara,
                strokeCap = ProgressIndicatorDefaults.LinearStrokeCap
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Success dialog that shows message under a verified icon. The OK button and any dismiss request
 * both call onClick.
 */
@Composable
internal fun VerificationSuccessModal(
    message: String,
    onClick: () -> Unit
) {
    Dialog(onDismissRequest = onClick) {
        Column(
            modifier = Modifier.background(Concrete, RoundedCornerShape(4.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .background(Alabaster, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .padding(32.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_verified),
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                    tint = Color.Unspecified
                )
            }
            M3Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = Emperor,
                textAlign = TextAlign.Center
            )
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = onClick
            ) {
                M3Text(text = stringResource(id = android.R.string.ok))
            }
        }
    }
}

/**
 * Saves one analyzer capture and advances the flow. The result kind picks the cache file name.
 * After a successful save, the shared file is stored on state and the prompt and step move on:
 * left leads to TurnRight and RIGHT, right leads to Smile and SMILE, and smile finishes through
 * onFaceAnalyzeReady. The failure callback sends OnCaptureError and leaves the step unchanged.
 */
private fun faceAnalyzerReceiveImage(
    context: Context,
    result: FaceAnalyzerResult,
    bitmap: Bitmap,
    imageProxy: ImageProxy,
    captureRotation: MutableState<CaptureRotation>,
    cropRect: Rect,
    previewSize: Size,
    state: FaceRecognitionState,
    selfieVideoTimeState: MutableState<SelfieVideoTimeState>,
    onEvent: (VerificationSessionContract.Event) -> Unit,
    leftFaceImage: MutableState<Bitmap?>,
    rightFaceImage: MutableState<Bitmap?>,
    smileFaceImage: MutableState<Bitmap?>
) {
    // This when is an expression, so it must cover every result kind. A new kind will not compile
    // until it is given a file name here.
    val fileName = when (result) {
        is FaceAnalyzerResult.FaceAnalyzerLeft -> LEFT_FACE_PHOTO_IMAGE
        is FaceAnalyzerResult.FaceAnalyzerSmile -> SMILE_FACE_PHOTO_IMAGE
        is FaceAnalyzerResult.FaceAnalyzerRight -> RIGHT_FACE_PHOTO_IMAGE
    }
    // The file is created under context.cacheDir, and the frame is handed over with the overlay
    // rectangle and preview size.
    ImageSaver.receiveAndCropFaceAnalyzerImage(
        File(context.cacheDir, fileName),
        bitmap,
        cropRect,
        previewSize,
        {},
        { uri ->
            when (result) {
                is FaceAnalyzerResult.FaceAnalyzerLeft -> {
                    state.faceLeftSharedFile = uri.asSharedFile(context)
                    selfieVideoTimeState.value =
                        SelfieVideoTimeState.TurnRight(context.getString(R.string.verification_selfie_turn_right))
                    // The step changes only after the left file is saved, so a failed save keeps
                    // the analyzer on LEFT.
                    captureRotation.value = CaptureRotation.RIGHT
                }
                is FaceAnalyzerResult.FaceAnalyzerSmile -> {
                    // The smile result leaves the prompt and step as they are; onFaceAnalyzeReady
                    // below clears the prompt.
                    state.faceSmileSharedFile = uri.asSharedFile(context)
                }
                is FaceAnalyzerResult.FaceAnalyzerRight -> {
                    state.faceRightSharedFile = uri.asSharedFile(context)
                    selfieVideoTimeState.value =
                        SelfieVideoTimeState.Smile(context.getString(R.string.verification_selfie_smile))
                    captureRotation.value = CaptureRotation.SMILE
                }
            }
            Log.d("FaceRecognitionRotation", "$fileName saved")
            // The shutter click plays only after a successful save, once per saved capture.
            shutterSound.play(MediaActionSound.SHUTTER_CLICK)
            // Only the smile capture finishes the flow. It does so before the file-received event,
            // so OnFaceRecognitionProcessUpload is sent ahead of OnFaceRecognitionFileReceived for
            // that capture.
            if (result is FaceAnalyzerResult.FaceAnalyzerSmile) {
                onFaceAnalyzeReady(state, selfieVideoTimeState, onEvent)
            }
            onEvent(VerificationSessionContract.Event.OnFaceRecognitionFileReceived)
        },
        { onEvent(VerificationSessionContract.Event.OnCaptureError) }
    )
}

/**
 * Runs the finishing step at most once per FaceRecognitionState, because faceRecognitionEnded is
 * set before the event is sent. A repeated smile result only re-saves its file and sends the
 * file-received event again.
 */
private fun onFaceAnalyzeReady(
    state: FaceRecognitionState,
    selfieVideoTimeState: MutableState<SelfieVideoTimeState>,
    onEvent: (VerificationSessionContract.Event) -> Unit
) {
    if (!state.faceRecognitionEnded) {
        state.faceRecognitionEnded = true
        // None has no animation and no further step, which ends the prompt sequence.
        selfieVideoTimeState.value = SelfieVideoTimeState.None()

        Log.d("FaceRecognitionRotation",  "Face Analyzer capture photo ready")
        onEvent(VerificationSessionContract.Event.OnFaceRecognitionProcessUpload)
    }
}

/**
 * No-op event handler used by the preview.
 */
val selfiePreviewOvalOnEvent: (VerificationSessionContract.Event) -> Unit = { event -> }

/**
 * Returns the display's rotation constant for ImageCapture's target rotation. API 30 and later
 * read the context's display, while older versions go through the hosting activity's window
 * manager. A missing display or activity falls back to 0.
 */
private fun getScreenRotation(context: Context): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        context.display?.rotation
    } else {
        context.getActivity()?.windowManager?.defaultDisplay?.rotation
    } ?: 0
}
