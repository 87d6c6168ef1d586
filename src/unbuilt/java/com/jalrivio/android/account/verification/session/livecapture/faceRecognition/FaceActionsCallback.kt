/*
 * Turns analyzer pose results into stored photos for the face verification screen. A result is
 * dropped while the shared FaceRecognitionState is capturing. Otherwise the phone vibrates, the
 * frame becomes a bitmap, and the state's take*Photo method for that pose decides whether to go
 * on. An accepted frame goes to faceAnalyzerReceiveImage along with the Compose state holders for
 * the mode, the video timer, the three photo slots, the crop rectangle and the preview size. This
 * class only reads those holders or passes them on.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import android.content.Context
import android.net.Uri
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.CaptureRotation
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.FaceAnalyzerActions
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.FaceAnalyzerResult
import com.jalrivio.android.extensions.makeVibration
import com.jalrivio.shared.features.account.ui.verification.session.FaceRecognitionState
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import kotlin.math.roundToInt

class FaceActionsCallback(
    private val faceAnalyzerState: FaceRecognitionState,
    private val context: Context,
    private val captureRotation: MutableState<CaptureRotation>,
    private val selfieVideoTimeState: MutableState<String>,
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
    private val leftFaceImage: MutableState<Uri?>,
    private val rightFaceImage: MutableState<Uri?>,
    private val smileFaceImage: MutableState<Uri?>,
    private val cropRectState: MutableState<Rect>,
    private val previewSizeState: MutableState<androidx.compose.ui.geometry.Size>,
) : FaceAnalyzerActions {

    override fun faceAnalyzerResult(faceAnalyzerResult: FaceAnalyzerResult) {

        // Guard so a result arriving mid-capture triggers no vibration, conversion or photo.
        if (faceAnalyzerState.isCapturing) return

        context.makeVibration()
        // Converted before the pose check, so a declined result still pays for a conversion and
        // has already vibrated.
        val bitmapImage = BitmapUtils.getBitmap(faceAnalyzerResult.imageProxy)

        // The take*Photo() checks run before the bitmap check, as they may update the capture state
        if (((faceAnalyzerResult is FaceAnalyzerResult.FaceAnalyzerLeft && faceAnalyzerState.takeLeftPhoto()) || faceAnalyzerResult is FaceAnalyzerResult.FaceAnalyzerSmile && faceAnalyzerState.takeSmilePhoto() || faceAnalyzerResult is FaceAnalyzerResult.FaceAnalyzerRight && faceAnalyzerState.takeRightPhoto()) && bitmapImage != null
        ) {
            // Reached only when the matching take*Photo returned true and the conversion gave a
            // non-null bitmap; since && binds tighter than ||, at most one take*Photo runs per
            // result.
            faceAnalyzerReceiveImage(
                context = context,
                result = faceAnalyzerResult,
                bitmapImage = bitmapImage,
                imageProxy = faceAnalyzerResult.imageProxy,
                captureRotation = captureRotation,
                cropRect = cropRectState.value.toAndroidRect(),
                previewSize = Size(previewSizeState.value.width.roundToInt(), previewSizeState.value.height.roundToInt()),
                faceAnalyzerState = faceAnalyzerState,
                selfieVideoTimeState = selfieVideoTimeState,
                onEvent = onEvent,
                leftFaceImage = leftFaceImage,
                rightFaceImage = rightFaceImage,
                smileFaceImage = smileFaceImage,
            )
        }
    }
}
