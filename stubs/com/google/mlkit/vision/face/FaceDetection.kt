// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which is not served here.
// It keeps the members the verification selfie analyzer calls. The detector is an engine that is not
// rebuilt: it finds no face in any frame, so the analyzer reports no pose and the capture flow
// waits, as it would with nobody in front of the camera.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

/** A face found in a frame: its bounds, head rotation and smile probability (null when not classified). */
class Face(
    val boundingBox: Rect,
    val headEulerAngleY: Float,
    val headEulerAngleZ: Float,
    val smilingProbability: Float?,
)

class FaceDetectorOptions private constructor(val classificationMode: Int) {

    class Builder {
        private var classificationMode = CLASSIFICATION_MODE_NONE

        fun setClassificationMode(mode: Int): Builder = apply { classificationMode = mode }

        fun build(): FaceDetectorOptions = FaceDetectorOptions(classificationMode)
    }

    companion object {
        const val CLASSIFICATION_MODE_NONE = 1
        const val CLASSIFICATION_MODE_ALL = 2
    }
}

class FaceDetector internal constructor(val options: FaceDetectorOptions) {

    /** Completes at once with the faces found in [image]: none, since no detection engine runs here. */
    fun process(image: InputImage): Task<List<Face>> = Tasks.forResult(emptyList())
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
