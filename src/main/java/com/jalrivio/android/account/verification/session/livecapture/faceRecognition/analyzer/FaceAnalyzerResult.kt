/*
 * Labels a CameraX frame as left, right or smile, and each result keeps its frame.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer

import androidx.camera.core.ImageProxy

/**
 * Every subclass passes its image up, so imageProxy gives the frame whatever the result kind.
 */
sealed class FaceAnalyzerResult(val imageProxy: ImageProxy) {

    data class FaceAnalyzerLeft(val receivedImage: ImageProxy) : FaceAnalyzerResult(receivedImage)

    data class FaceAnalyzerRight(val receivedImage: ImageProxy) : FaceAnalyzerResult(receivedImage)

    data class FaceAnalyzerSmile(val receivedImage: ImageProxy): FaceAnalyzerResult(receivedImage)

}
