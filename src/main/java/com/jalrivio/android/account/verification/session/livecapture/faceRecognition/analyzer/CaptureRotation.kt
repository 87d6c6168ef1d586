/*
 * Names the capture step being requested: none, head left, head right or smile.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer

enum class CaptureRotation {
    NONE, LEFT, RIGHT, SMILE
}
