/*
 * Starts a photo capture by first reporting OnCaptureRequest and then asking ImageSaver to write
 * the shot into the cache directory. It reads the crop rectangle and preview size at call time,
 * passes the camera facing, and supplies listeners that turn saving, saved and error callbacks
 * into events.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.jalrivio.shared.features.account.ui.verification.session.SelectedCamera
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import n2.h0_2
import support.c_2
import java.io.File

private class CaptureRequestAction(
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
    private val context: Context,
    private val state: VerificationSessionContract.State,
    private val imageCapture: ImageCapture,
    private val step: VerificationSessionStep.Capture,
    private val cropRect: MutableState<Rect>,
    private val previewSize: MutableState<androidx.compose.ui.geometry.Size>,
) : () -> Unit {

    override fun invoke() {
        // This event is sent before any listener exists, so it comes before every saving, saved or
        // error event from this capture.
        this.onEvent(VerificationSessionContract.Event.OnCaptureRequest)
        // The file name depends only on the document's savedFileName. A document named doc
        // therefore always targets cacheDir/doc.jpg, and repeat captures of it share that path.
        ImageSaver.capture(
            file = File(this.context.cacheDir, this.state.captureDocument.savedFileName + ".jpg"),
            imageCapture = this.imageCapture,
            cropRect = h0_2.A(this.cropRect.value),
            previewSize = Size(
                c_2.b(this.previewSize.value.width),
                c_2.b(this.previewSize.value.height)
            ),
            isFrontCamera = this.step.selectedCamera == SelectedCamera.FRONT,
            onSaving = CaptureSavingListener(this.onEvent),
            onSaved = CaptureFileListener(this.context, this.onEvent),
            onError = CaptureErrorListener(this.onEvent),
        )
    }
}
