// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning), whose detector is a native
// Android library that can't run here: a code found in a frame, its text and where it lies.
package com.google.mlkit.vision.barcode.common

import android.graphics.Rect

class Barcode(
    val rawValue: String?,
    val boundingBox: Rect?,
) {
    companion object {
        const val FORMAT_AZTEC = 4096
        const val FORMAT_QR_CODE = 256
    }
}
