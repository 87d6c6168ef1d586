/*
 * Reads QR and Aztec codes from CameraX analysis frames with ML Kit and emits a QrStatus for each
 * scanned frame through a channel that addresses() exposes as a Flow. analyze starts an
 * asynchronous scan. Its success or failure listener turns the outcome into an address or
 * QrStatus.None and closes the frame, and its complete listener closes the scanner client.
 */
package com.jalrivio.android.scanner

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class AddressAnalyzer : ImageAnalysis.Analyzer {

    /**
     * Created with no buffer, so trySend only delivers while a collector is waiting; results from
     * frames with no waiting collector are dropped, not queued.
     */
    private val addressChannel = Channel<QrStatus>()

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC)
            .build()

        imageProxy.image?.let { image ->
            val barcodeScanner = BarcodeScanning.getClient(options)
            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes -> onBarcodesDetected(imageProxy, barcodes) }
                .addOnFailureListener { exception -> onScanFailure(imageProxy, exception) }
                .addOnCompleteListener { barcodeScanner.close() }
        }
    }

    fun addresses(): Flow<QrStatus> = addressChannel.receiveAsFlow()

    // Uses the barcode closest to the centre of the image
    private fun onBarcodesDetected(imageProxy: ImageProxy, barcodes: List<Barcode>) {
        // An empty barcode list, or a chosen barcode without raw text, yields QrStatus.None.
        barcodes.minByOrNull { barcode -> distanceFromCenter(imageProxy, barcode) }?.rawValue
            ?.let { address -> addressChannel.sendAddress(address) }
            ?: addressChannel.sendAddressNotFound()
        imageProxy.close()
    }

    private fun distanceFromCenter(imageProxy: ImageProxy, barcode: Barcode): Double {
        // Example: a 640x480 frame has its centre at (320, 240), and a box centred at (300, 250)
        // gives hypot(20, -10) ≈ 22.4. A barcode without a box counts as centred at (0, 0).
        val center = imageProxy.width / 2.0 to imageProxy.height / 2.0
        return Math.hypot(
            center.first - (barcode.boundingBox?.centerX()?.toDouble() ?: 0.0),
            center.second - (barcode.boundingBox?.centerY()?.toDouble() ?: 0.0)
        )
    }

    private fun onScanFailure(imageProxy: ImageProxy, e: Exception) {
        addressChannel.sendAddressNotFound()
        imageProxy.close()
    }

}

private fun Channel<QrStatus>.sendAddress(address: String) {
    trySend(QrStatus.Address(address))
}

private fun Channel<QrStatus>.sendAddressNotFound() {
    trySend(QrStatus.None)
}
