// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which goes with ML Kit's
// detectors; the barcode detector is a native Android library that can't run here. It holds a
// camera frame and its rotation for the stand-in detectors.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(
    val mediaImage: Image,
    val rotationDegrees: Int,
) {
    val width: Int get() = mediaImage.width
    val height: Int get() = mediaImage.height

    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage = InputImage(image, rotationDegrees)
    }
}
