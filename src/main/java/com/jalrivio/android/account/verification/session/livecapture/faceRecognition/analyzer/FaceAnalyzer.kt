/*
 * Runs ML Kit face detection on each CameraX frame and reports a frame once the user has held the
 * requested pose. analyze wraps the frame and startFaceRecognition runs the detector
 * asynchronously. On success, the first face goes through checkHeadRotation and checkFaceSmiling.
 * Both checks read the shared captureRotation mode, bump a per-pose counter, and call the
 * registered FaceAnalyzerActions with the frame when that counter reaches CAPTURE_FRAMES_DELAY.
 * Callers set the callback and the mode through the setters; results are dropped while no callback
 * is set.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer

import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceAnalyzer : ImageAnalysis.Analyzer {

    private var faceActionsCallback: FaceAnalyzerActions? = null

    /**
     * Counts qualifying frames per pose across the analyzer's life; each fires the callback only
     * on the frame where it equals CAPTURE_FRAMES_DELAY, so later matching frames emit nothing.
     */
    private var leftFaceCapturedPhotos = 0
    private var rightFaceCapturedPhotos = 0
    private var smileFaceCapturedPhotos = 0

    /**
     * Yaw threshold in degrees; a face must turn past plus or minus 50 to count.
     */
    private val HEAD_ROTATION_DEGREES = 50.0f
    private val CAPTURE_FRAMES_DELAY = 3

    private var captureRotation = CaptureRotation.NONE

    /**
     * CLASSIFICATION_MODE_ALL makes ML Kit fill smilingProbability; without it checkFaceSmiling
     * would always see null and never count a smile.
     */
    private val highAccuracyOptions = FaceDetectorOptions.Builder().setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL).build()

    private val detector: FaceDetector = FaceDetection.getClient(highAccuracyOptions)

    private fun checkFaceSmiling(
        face: Face, imageProxy: ImageProxy,
    ) {
        val smilingProb = face.smilingProbability
        if (null != smilingProb) {
            // Example: a probability of 0.82 in SMILE mode counts, and the third such frame sends
            // FaceAnalyzerSmile; 0.7 exactly does not count.
            if (smilingProb > 0.7 && captureRotation == CaptureRotation.SMILE) {
                smileFaceCapturedPhotos++

                if (smileFaceCapturedPhotos == CAPTURE_FRAMES_DELAY) faceActionsCallback?.faceAnalyzerResult(
                    FaceAnalyzerResult.FaceAnalyzerSmile(imageProxy)
                )
            }
        }
    }

    private fun checkHeadRotation(
        rotY: Float,
        imageProxy: ImageProxy,
    ) {

        // Negative yaw maps to RIGHT and positive yaw to LEFT; for example rotY -55 in RIGHT mode
        // counts, while -40, or -55 in LEFT mode, does not.
        if (rotY < -HEAD_ROTATION_DEGREES) {
            if (captureRotation == CaptureRotation.RIGHT) {
                rightFaceCapturedPhotos++

                if (rightFaceCapturedPhotos == CAPTURE_FRAMES_DELAY) faceActionsCallback?.faceAnalyzerResult(
                    FaceAnalyzerResult.FaceAnalyzerRight(
                        imageProxy
                    )
                )
            }
        } else if (rotY > HEAD_ROTATION_DEGREES) {
            if (captureRotation == CaptureRotation.LEFT) {
                leftFaceCapturedPhotos++

                if (leftFaceCapturedPhotos == CAPTURE_FRAMES_DELAY) faceActionsCallback?.faceAnalyzerResult(
                    FaceAnalyzerResult.FaceAnalyzerLeft(
                        imageProxy
                    )
                )
            }
        }
    }

    private fun faceRecognition(face: Face, imageProxy: ImageProxy) {
        val bounds = face.boundingBox
        val rotY = face.headEulerAngleY
        val rotZ = face.headEulerAngleZ

        // Since the mode holds one value, at most one of the three counters can grow per frame.
        checkHeadRotation(rotY, imageProxy)
        checkFaceSmiling(face, imageProxy)
    }

    private fun startFaceRecognition(image: InputImage, imageProxy: ImageProxy) {
        // process is asynchronous, so analyze returns before any of these listeners run.
        detector.process(image).addOnSuccessListener { faces ->
            if (faces.isNotEmpty()) {
                // Only the first detected face is checked; extra faces in the frame are ignored.
                faceRecognition(faces[0], imageProxy)
            }
        }.addOnFailureListener { ex ->
            Log.d("FaceRecognition", ex.message.toString())
        }.addOnCompleteListener {
            // Runs after either success or failure, closing the frame so CameraX can hand the
            // analyzer further frames.
            imageProxy.close()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Passing the frame rotation lets the detector see the image upright, so yaw is
            // measured against the upright face.
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            startFaceRecognition(image, imageProxy)
        }
    }

    fun setCaptureRotation(captureRotation: CaptureRotation) {
        this.captureRotation = captureRotation
    }

    fun setFaceCallback(actionsListener: FaceAnalyzerActions) {
        faceActionsCallback = actionsListener
    }
}
