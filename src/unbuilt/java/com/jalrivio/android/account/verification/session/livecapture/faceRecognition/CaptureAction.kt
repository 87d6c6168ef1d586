/*
 * Turns a capture-button click into a single photo capture through ImageSaver, with separate
 * start, success and error handlers. The crop rectangle and preview size are read from their state
 * holders when the click happens. The success handler also gets the selfie bitmap, video time and
 * rotation holders.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.jalrivio.android.account.verification.session.capture.ImageSaver
import com.jalrivio.shared.features.account.ui.verification.session.FaceRecognitionState
import com.jalrivio.shared.features.account.ui.verification.session.SelectedCamera
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import androidx.compose.ui.graphics.toAndroidRect
import java.io.File
import kotlin.math.roundToInt

/** Implements the behavior of clicking on the capture button. */
internal class CaptureAction(
  private val onEvent: (VerificationSessionContract.Event) -> Unit,
  private val context: Context,
  private val state: VerificationSessionContract.State,
  private val imageCapture: ImageCapture,
  private val step: VerificationSessionStep.FaceRecognitionCapture,
  private val cropRect: MutableState<Rect>,
  private val previewSize: MutableState<androidx.compose.ui.geometry.Size>,
  private val selfieFaceImage: MutableState<Bitmap?>,
  private val faceAnalyzerState: FaceRecognitionState,
  private val selfieVideoTimeState: MutableState<Long?>,
  private val turnLeftStringResource: String,
  private val captureRotation: MutableState<Int>,
) : () -> Unit {

  /**
   * Lets an instance be passed directly wherever a () -> Unit click callback is expected.
   */
  override fun invoke() { capture() }

  /** Starts the capture operation. */
  private fun capture() {
    // This event is sent before ImageSaver is called, so it always reaches onEvent ahead of
    // anything the handlers report.
    onEvent(VerificationSessionContract.Event.OnCaptureRequest)
    // The cache file is named from the document's saved name plus .jpg. The float sizes are
    // rounded, so 1079.6 x 1919.4 becomes 1080 x 1919. The image is reversed only for the front
    // camera.
    ImageSaver.capture(
      file = File(context.cacheDir, "${state.captureDocument.savedFileName}.jpg"),
      imageCapture = imageCapture,
      cropRect = cropRect.value.toAndroidRect(),
      previewSize = Size(
        previewSize.value.width.roundToInt(),
        previewSize.value.height.roundToInt()
      ),
      isReverseImage = step.selectedCamera === SelectedCamera.FRONT,
      onStart = CaptureStartedHandler(onEvent),
      onComplete = CaptureSuccessHandler(
        context = context,
        selfieFaceCrop = selfieFaceImage,
        onEvent = onEvent,
        state = faceAnalyzerState,
        selfieVideoTime = selfieVideoTimeState,
        turnLeftStringResource = turnLeftStringResource,
        captureRotation = captureRotation
      ),
      onError = CaptureErrorHandler(onEvent)
    )
  }
}
