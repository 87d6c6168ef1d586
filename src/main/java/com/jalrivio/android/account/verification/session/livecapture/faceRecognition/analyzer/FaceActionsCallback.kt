package com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy

/**
 * Receives each pose the analyzer reports as a bitmap of its frame, together with the frame itself,
 * which the receiver closes once it is done with it.
 */
interface FaceActionsCallback : FaceAnalyzerActions {
    fun onFaceCaptured(result: FaceAnalyzerResult, bitmap: Bitmap, imageProxy: ImageProxy)

    override fun faceAnalyzerResult(faceAnalyzerResult: FaceAnalyzerResult) {
        onFaceCaptured(faceAnalyzerResult, faceAnalyzerResult.imageProxy.toBitmap(), faceAnalyzerResult.imageProxy)
    }
}
