/*
 * Builds the camera capture step of a verification session: a full-screen camera preview dimmed by
 * four scrims around a dashed frame, with a title, a capture button and an optional flash toggle.
 * The composable keeps no business state of its own: it reads `State` and the `Capture` step and
 * reports everything back through `onEvent`. Camera permission is checked on every resume by
 * `checkRequestPermission`, and launcher results and rationale acknowledgements go back as events.
 * One `ImageCapture` use case is shared by `CameraPreview` and `CaptureAction`. The frame's bounds
 * and the preview's size are recorded on layout and handed to `CaptureAction` so it can crop to
 * the frame.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import android.content.res.Configuration
import android.graphics.DashPathEffect
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.CameraPreviewColor
import com.jalrivio.android.extensions.asPixels
import com.jalrivio.android.extensions.getActivity
import com.jalrivio.android.extensions.hasCameraPermission
import com.jalrivio.android.extensions.rememberPermissionLauncher
import com.jalrivio.android.extensions.requestCameraPermission
import com.jalrivio.android.extensions.shouldShowCameraRationale
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.features.account.ui.verification.session.CameraPermissionEvent
import com.jalrivio.shared.features.account.ui.verification.session.CaptureDocument
import com.jalrivio.shared.features.account.ui.verification.session.Flashlight
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.State
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep.Capture

@Composable
fun CaptureContent(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    state: State,
    step: Capture,
    onEvent: (Event) -> Unit,
) {

    // Turns the system permission result into `ACCEPTED` or `DENIED` and reports it as an event,
    // so the step's permission state is updated only through `onEvent`.
    val permissionLauncher = rememberPermissionLauncher { isGranted ->
        onEvent(
            Event.OnCameraPermissionEvent(
                when (isGranted) {
                    true -> CameraPermissionEvent.ACCEPTED
                    false -> CameraPermissionEvent.DENIED
                }
            )
        )
    }

    if (step.permissionState.isRationaleVisible) {
        // On acknowledgement the event is sent first, and only then is the system permission
        // request launched.
        CameraRationaleDialog {
            onEvent(Event.OnRationaleAcknowledged)
            permissionLauncher.requestCameraPermission()
        }
    }

    // The denial message is passed `SnackbarDuration.Indefinite`, so it is not given a timeout
    // while `isPermissionErrorVisible` stays true.
    if (step.permissionState.isPermissionErrorVisible) {
        DisplayErrorM3(
            stringResource(id = R.string.verification_camera_permission_denied),
            snackbarHostState,
            stringResource(id = R.string.open_settings),
            SnackbarDuration.Indefinite,
        )
    }

    val context = LocalContext.current

    // Built once per composition because `remember` has no keys, so the target rotation is the
    // screen rotation at first composition and is not updated on later recompositions.
    val imageCapture = remember {
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .setTargetRotation(context.getScreenRotation())
            .build()
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect is keyed on the denial flag and camera availability as well as the lifecycle
    // owner, so the observer is re-registered when they change and its closure reads the current
    // `step`.
    DisposableEffect(
        lifecycleOwner,
        step.permissionState.isPermissionDenied,
        step.isAnyCameraAvailable,
    ) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // `!= true` lets both a null and a false denial flag through, so the check runs
                // until a denial is recorded. `addObserver` replays lifecycle events up to the
                // current state, so a screen that is already resumed runs the check at once.
                if (event == Lifecycle.Event.ON_RESUME && step.permissionState.isPermissionDenied != true) {
                    checkRequestPermission(context, permissionLauncher, onEvent)
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer here keeps one observer per effect run and stops stale closures
        // from firing after the keys change or the screen leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    ConstraintLayout(modifier = modifier.fillMaxSize()) {

        val (
            cameraRef,
            backRef,
            frameRef,
            titleRef,
            controlsRef,
            startScrimRef,
            topScrimRef,
            endScrimRef,
            bottomScrimRef,
        ) = createRefs()

        // Dashed outline drawn around the capture frame.
        val strokeWidth = 4.dp.asPixels()
        val dashLength = 16.dp
        // The intervals are 16dp on and 16dp off with an 8dp phase. With a 4dp round cap, each
        // dash grows by 2dp at both ends, so the visible dashes are about 20dp and the gaps about
        // 12dp.
        val dashPathEffect = DashPathEffect(
            floatArrayOf(dashLength.asPixels(), dashLength.asPixels()),
            8.dp.asPixels(),
        )
        val stroke = Stroke(
            width = strokeWidth,
            cap = StrokeCap.Round,
            pathEffect = dashPathEffect.toComposePathEffect(),
        )

        // These hold zero values until the first layout pass. The holders themselves are passed to
        // `CaptureAction`, not their current values.
        val frameBoundsState = remember { mutableStateOf(Rect(0f, 0f, 0f, 0f)) }
        var frameBounds by frameBoundsState
        val previewSizeState = remember { mutableStateOf(Size(0f, 0f)) }
        var previewSize by previewSizeState

        LaunchedEffect(step.isSaving) {
            if (!step.isSaving) return@LaunchedEffect
        }

        // The preview fills the whole layout. Its measured size goes into `previewSize` on each
        // layout so it can be related to `frameBounds`, which are measured in the same parent.
        CameraPreview(
            modifier = Modifier
                .constrainAs(cameraRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .onGloballyPositioned { coordinates ->
                    previewSize = coordinates.size.toSize()
                },
            imageCapture = imageCapture,
            step = step,
            onEvent = onEvent,
        )

        // The four scrims tile the area outside the frame. Top and bottom span the full width, and
        // start and end sit between them, so each region is painted once.
        Box(
            modifier = Modifier
                .constrainAs(startScrimRef) {
                    top.linkTo(topScrimRef.bottom)
                    bottom.linkTo(bottomScrimRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(frameRef.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(CameraPreviewColor)
        )

        Box(
            modifier = Modifier
                .constrainAs(endScrimRef) {
                    top.linkTo(topScrimRef.bottom)
                    bottom.linkTo(bottomScrimRef.top)
                    start.linkTo(frameRef.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(CameraPreviewColor)
        )

        // Spans from the parent's top down to the frame's top edge, so its bottom also gives the
        // start and end scrims their upper bound.
        Box(
            modifier = Modifier
                .constrainAs(topScrimRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(frameRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(CameraPreviewColor)
        )

        // Spans from the frame's bottom edge to the parent's bottom, covering the title and
        // controls area as well.
        Box(
            modifier = Modifier
                .constrainAs(bottomScrimRef) {
                    top.linkTo(frameRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(CameraPreviewColor)
        )

        IconButton(
            onClick = { onEvent(Event.OnBackClicked) },
            modifier = Modifier.constrainAs(backRef) {
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start, 16.dp)
            },
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White,
            )
        }

        // The frame's end is chosen from the device orientation, while the title and controls
        // below are placed by `state.isLandscapeForced`.
        Canvas(
            modifier = Modifier
                .constrainAs(frameRef) {
                    val isLandscape =
                        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    val isSelfie = state.captureDocument.documentType == VerificationDocumentType.SELFIE
                    top.linkTo(backRef.bottom, 16.dp)
                    bottom.linkTo(titleRef.top, 16.dp)
                    start.linkTo(parent.start, 24.dp)
                    // In landscape the frame stops 24dp before the controls. Otherwise it stops
                    // 24dp from the parent's end.
                    end.linkTo(if (isLandscape) controlsRef.start else parent.end, 24.dp)
                    width = Dimension.fillToConstraints
                    // Width fills the constraints and height follows from the ratio. For example,
                    // a 312dp-wide frame is 416dp tall for a selfie (3:4) and about 197dp tall
                    // otherwise (312 × 54 / 85.6).
                    height = Dimension.ratio(if (isSelfie) "3:4" else "85.6:54")
                }
                .onGloballyPositioned { coordinates ->
                    frameBounds = coordinates.boundsInParent()
                },
        ) {
            drawRoundRect(
                color = Color.White,
                cornerRadius = CornerRadius(16.dp.toPx()),
                style = stroke,
            )
        }

        M3Text(
            modifier = Modifier.constrainAs(titleRef) {
                // With forced landscape the title sits on the back button's row, between the
                // button and the controls. Otherwise it is centered between the frame and the
                // controls.
                if (state.isLandscapeForced) {
                    top.linkTo(backRef.top)
                    bottom.linkTo(backRef.bottom)
                    start.linkTo(backRef.end)
                    end.linkTo(controlsRef.start)
                } else {
                    top.linkTo(frameRef.bottom)
                    bottom.linkTo(controlsRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            },
            text = title(
                captureDocument = state.captureDocument,
            ),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        Box(
            modifier = Modifier.constrainAs(controlsRef) {
                // With forced landscape the controls wrap their content and are vertically
                // centered 24dp from the end. Otherwise they span the full width below the title,
                // 24dp above the bottom, so the capture button can be centered and the flash
                // toggle placed at the end.
                if (state.isLandscapeForced) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 24.dp)
                } else {
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(parent.bottom, 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            },
        ) {
            // While `isCapturing` is true the button is disabled and shows a spinner. Otherwise it
            // shows a 44dp white dot inside the 60dp circle.
            ActionButton(
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.Center),
                enabled = step.isCapturing.not(),
                onClick = onClick@{
                    // Also guards inside the handler, so a click is ignored whenever the step
                    // reports a capture in progress, regardless of the button's enabled state.
                    if (step.isCapturing) return@onClick

                    // frameBounds and previewSize are read when the capture runs, so the crop
                    // follows the frame as last laid out.
                    CaptureAction(onEvent, context, state, imageCapture, step, frameBoundsState, previewSizeState)()
                },
                content = {
                    if (step.isCapturing) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .background(Color.White, CircleShape)
                        )
                    }
                },
            )

            // The toggle is drawn only for `Flashlight.Available`. Every other flashlight state
            // adds nothing to the controls.
            when (val flashlight = step.flashlight) {
                is Flashlight.Available -> {
                    // The icon shows the action a tap would take: `ic_flash_off` while the flash
                    // is enabled and `ic_flash_on` while it is not.
                    ActionButton(
                        modifier = Modifier
                            .size(40.dp)
                            .align(
                                if (state.isLandscapeForced) Alignment.BottomCenter else Alignment.CenterEnd
                            ),
                        enabled = step.isCapturing.not(),
                        onClick = {
                            onEvent(Event.OnFlashToggle)
                        },
                        content = {
                            Icon(
                                modifier = Modifier.size(28.dp),
                                painter = painterResource(
                                    id = if (flashlight.isEnabled) R.drawable.ic_flash_off else R.drawable.ic_flash_on
                                ),
                                contentDescription = "Flashlight",
                            )
                        }
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * Reads `subtype?.name` with a plain `let`, so `it` may be null. Branches are tried in order: a
 * selfie always gets the selfie text, even with a subtype. A non-selfie with subtype name N gets
 * the document text formatted with N, and one without a subtype gets an empty string.
 */
@Composable
private fun title(
    captureDocument: CaptureDocument,
) = captureDocument.subtype?.name.let {

    when {
        captureDocument.documentType == VerificationDocumentType.SELFIE -> {
            stringResource(id = R.string.verification_camera_capture_selfie)
        }
        it != null -> stringResource(R.string.verification_camera_capture_document, it)

        else -> ""
    }

}

/**
 * Runs on every resume while no denial is recorded. `when (true)` takes the first branch that
 * evaluates to true, so granted access reports `ACCEPTED` before the rationale check is made. The
 * system request is launched only when neither applies.
 */
internal fun checkRequestPermission(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    onEvent: (Event) -> Unit,
) {
    when (true) {
        context.hasCameraPermission() -> onEvent(
            Event.OnCameraPermissionEvent(
                CameraPermissionEvent.ACCEPTED
            )
        )
        context.shouldShowCameraRationale() -> onEvent(
            Event.OnCameraPermissionEvent(
                CameraPermissionEvent.RATIONALE
            )
        )
        else -> permissionLauncher.requestCameraPermission()
    }
}

/**
 * On API 30 and above it reads `Context.display`. Below that it goes through the hosting
 * activity's default display. If either path yields null, for example when there is no display or
 * activity, it returns 0, the natural rotation.
 */
@Suppress("DEPRECATION")
private fun Context.getScreenRotation(): Int {
    val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display?.rotation
    } else {
        getActivity()?.windowManager?.defaultDisplay?.rotation
    }
    return rotation ?: 0
}

/**
 * A circular Material 3 button with a 2dp `ButtonCyprus` border. Zero content padding lets the
 * 60dp and 40dp sizes set above hold their content centered. Disabled content is drawn at 40%
 * alpha.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        border = BorderStroke(2.dp, ButtonCyprus),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = ButtonCyprus,
            disabledContentColor = ButtonCyprus.copy(alpha = 0.4f),
        ),
        contentPadding = PaddingValues(0.dp),
        content = content,
    )
}

// PREVIEWS
// ---------------------------------------------------------------------------
@Preview
@Composable
fun CaptureContentPreview() {
    // Uses the default `Capture()` step and a no-op event handler, so the preview can render
    // without a camera session or permission flow.
    CaptureContent(
        snackbarHostState = SnackbarHostState(),
        state = State(
            "",
            listOf(
                CaptureDocument(VerificationDocumentType.SELFIE, null, true)
            ),
            0,
        ),
        step = Capture(),
        onEvent = previewOnEvent,
    )
}

// PREVIEWS
// ---------------------------------------------------------------------------

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CaptureContentPreviewDark() {
    // The same content as the light preview, rendered with night mode enabled.
    CaptureContent(
        snackbarHostState = SnackbarHostState(),
        state = State(
            "",
            listOf(
                CaptureDocument(VerificationDocumentType.SELFIE, null, true)
            ),
            0,
        ),
        step = Capture(),
        onEvent = previewOnEvent,
    )
}

/**
 * Ignores every event, so the previews' buttons and permission callbacks have no effect.
 */
val previewOnEvent: (Event) -> Unit = { event -> }
