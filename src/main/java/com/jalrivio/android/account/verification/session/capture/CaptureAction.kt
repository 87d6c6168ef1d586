/*
 * Runs one photo capture for a capture step when invoked as a click callback. It reports the
 * request first, then passes the camera use case, crop rectangle, preview size and mirroring flag
 * to ImageSaver.capture, along with three callbacks that each turn one outcome into an Event.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.camera.core.ImageCapture
import com.jalrivio.shared.features.account.ui.verification.session.SelectedCamera
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.State
import java.io.File
import kotlin.math.roundToInt

/**
 * Holds MutableState references rather than values, so the crop rectangle and preview size are
 * read when the action runs, not when it is built.
 */
internal class CaptureAction(
    private val onEvent: (Event) -> Unit,
    private val context: Context,
    private val state: State,
    private val imageCapture: ImageCapture,
    private val step: VerificationSessionStep.Capture,
    private val cropRect: MutableState<Rect>,
    private val previewSize: MutableState<androidx.compose.ui.geometry.Size>
) : () -> Unit {

    override fun invoke() {
        // Sent before ImageSaver.capture is called, so the request event comes before any event
        // the callbacks emit for this capture.
        onEvent(
            Event.OnCaptureRequest
        )

        // The output file is in the cache directory and is named from savedFileName plus ".jpg".
        // The preview size is rounded to whole pixels, so 1079.6 x 1919.4 becomes 1080 x 1919.
        // Mirroring is on only for the front camera.
        ImageSaver.capture(
            into = File(
                context.cacheDir,
                "${state.captureDocument.savedFileName}.jpg"
            ),
            cameraCapture = imageCapture,
            cropArea = cropRect.value.toAndroidRect(),
            previewSize = Size(
                /* width = */ previewSize.value.width.roundToInt(),
                /* height = */ previewSize.value.height.roundToInt()
            ),
            isMirrored = step.selectedCamera == SelectedCamera.FRONT,
            onCaptured = CaptureSavingListener(
                onEvent = { event -> onEvent(event) }
            ),
            onSaved = CaptureUriReceiver(
                context = context,
                onEvent = { event -> onEvent(event) }
            ),
            onError = CaptureErrorHandler(
                onEvent = { event -> onEvent(event) }
            )
        )
    }
}
