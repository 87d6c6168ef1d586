/*
 * Feeds AddressAnalyzer two synthetic camera frames, one drawing a QR code and one blank. It
 * checks what the addresses flow emits and that each frame is closed. Frame builds an ImageProxy
 * whose image carries a single luminance plane painted from a ZXing BitMatrix, so the analyzer
 * sees the code much as a camera would deliver it.
 */
package com.jalrivio.android.scanner

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class AddressAnalyzerTest {

    @Test
    fun aCameraFrameWithAQrCodeGivesItsTextAndOneWithoutGivesNone() = runBlocking {
        val analyzer = AddressAnalyzer()
        val received = mutableListOf<QrStatus>()
        // Unconfined starts the collector at once, before the first frame, so no status is missed;
        // it appends each status to received.
        val collecting = launch(Dispatchers.Unconfined) { analyzer.addresses().collect { received += it } }
        // The whole URI, query included, must come back character for character.
        val address = "bitcoin:bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq?amount=0.01"
        val withCode = Frame(QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, 320, 320))
        // A fresh BitMatrix has no modules set, so this frame is all white.
        val blank = Frame(BitMatrix(320, 320))

        analyzer.analyze(withCode)
        // Running the main looper's pending work after each frame lets anything delivered through
        // it arrive before the next frame is analysed.
        shadowOf(Looper.getMainLooper()).idle()
        analyzer.analyze(blank)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(QrStatus.Address(address), QrStatus.None), received)
        // CameraX sends the next frame only once this one is closed.
        assertTrue(withCode.closed && blank.closed)
        // runBlocking waits for its children, so the collector must be cancelled for the test to
        // return.
        collecting.cancel()
    }

    /** A camera frame whose luminance (Y) plane draws the matrix: set modules black, the rest white. */
    private class Frame(matrix: BitMatrix) : ImageProxy {
        private val frameWidth = matrix.width
        private val frameHeight = matrix.height
        /**
         * One byte per pixel, row after row: index i maps to column i % width and row i / width,
         * so with width 320, index 641 is column 1, row 2. Set modules become 0 and unset ones
         * 255.
         */
        private val luminance = ByteBuffer.wrap(ByteArray(frameWidth * frameHeight) { i ->
            if (matrix[i % frameWidth, i / frameWidth]) 0 else 255.toByte()
        })
        var closed = false

        /**
         * With row stride equal to the width and a pixel stride of 1, row y starts at byte y ×
         * width with no padding.
         */
        private val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = frameWidth
            override fun getHeight() = frameHeight
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = frameWidth
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = luminance
            })
            // Closing the inner image does nothing; only the proxy's close is recorded.
            override fun close() {}
        }

        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, frameWidth, frameHeight)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = frameHeight
        override fun getWidth() = frameWidth
        /**
         * The proxy exposes no planes of its own; the luminance is reachable only through
         * getImage.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage(): Image = image
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            // Rotation 0 means the frame is read upright, as drawn.
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }
}
