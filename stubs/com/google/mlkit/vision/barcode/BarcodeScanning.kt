// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), whose detector is a
// native Android library that can't run here. The scanner hands each frame's luminance (the Y
// plane of the camera image) to ZXing (com.google.zxing:core) and reports what it decodes.
package com.google.mlkit.vision.barcode

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

class BarcodeScannerOptions private constructor(val formats: Set<Int>) {

    class Builder {
        private var formats: Set<Int> = emptySet()

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder {
            formats = setOf(format) + moreFormats.toSet()
            return this
        }

        fun build(): BarcodeScannerOptions = BarcodeScannerOptions(formats)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner(options)
}

class BarcodeScanner internal constructor(options: BarcodeScannerOptions) {

    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to options.formats.mapNotNull { ZXING_FORMATS[it] },
        DecodeHintType.TRY_HARDER to true,
    )

    /** Decodes the frame now; a frame without a code gives an empty list. */
    fun process(image: InputImage): Task<List<Barcode>> = try {
        Tasks.forResult(decode(image))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** This stand-in holds no native detector, so closing it releases nothing. */
    fun close() = Unit

    private fun decode(image: InputImage): List<Barcode> {
        val plane = image.mediaImage.planes[0]
        val width = image.width
        val height = image.height
        val buffer = plane.buffer.duplicate().apply { rewind() }
        val luminance = ByteArray(width * height)
        for (row in 0 until height) {
            for (column in 0 until width) {
                luminance[row * width + column] = buffer.get(row * plane.rowStride + column * plane.pixelStride)
            }
        }
        val bitmap = BinaryBitmap(
            HybridBinarizer(PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false))
        )
        val result = try {
            MultiFormatReader().decode(bitmap, hints)
        } catch (e: NotFoundException) {
            return emptyList()
        }
        val points = result.resultPoints.orEmpty().filterNotNull()
        val box = if (points.isEmpty()) null else Rect(
            points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
            points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt()
        )
        return listOf(Barcode(result.text, box))
    }

    private companion object {
        val ZXING_FORMATS = mapOf(
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
        )
    }
}
