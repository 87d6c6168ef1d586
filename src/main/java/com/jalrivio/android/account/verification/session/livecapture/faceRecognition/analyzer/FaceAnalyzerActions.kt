/*
 * Contract through which FaceAnalyzer delivers each completed pose capture.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer

interface FaceAnalyzerActions {
    fun faceAnalyzerResult(faceAnalyzerResult: FaceAnalyzerResult)
}
