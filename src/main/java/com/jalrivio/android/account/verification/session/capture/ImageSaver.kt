package com.jalrivio.android.account.verification.session.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.exifinterface.media.ExifInterface
import com.jalrivio.shared.domain.result.Result
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object ImageSaver {

    /**
     * Crop an image using coordinates from its preview.
     *
     * Images and Previews are two completely separate concepts. We must be able to convert
     * an area selected on the preview to the equivalent area on the image.
     *
     * Cropping function:
     *
     * - Is performed after the picture is taken.
     * - The picture taken may be a different aspect ratio.
     * - The picture taken may also be a lower or higher resolution.
     *
     * The cropping function should:
     *
     * = Scale and center the preview within the picture.
     * = Scale the cropArea by the same scale factor.
     * = Since the scaled preview is centered within the picture, offset the cropArea by the
     *   same amount.
     * = Crop the picture to the resulting area.
     *
     * @param image the image captured by the camera
     * @param previewSize the size of the preview and cropArea
     * @param cropArea the source area of [previewSize] to crop in [image]
     */
    private fun crop(image: Bitmap, previewSize: Size, cropArea: Rect): Bitmap {
        // Some safety checks for the crop area
        require(value = cropArea.left >= 0) { "Card finder is outside preview image bounds" }
        // All four edges are checked against the preview, not the image. A failure throws
        // IllegalArgumentException.
        require(value = cropArea.right <= previewSize.width) { "Card finder is outside preview image bounds" }
        require(value = cropArea.top >= 0) { "Card finder is outside preview image bounds" }
        require(value = cropArea.bottom <= previewSize.height) { "Card finder is outside preview image bounds" }

        // Calculate the size of the image from scaling the preview while maintaining its aspect ratio.
        val adjustedImageSize = scaleAndCenterWithin(smallSize = previewSize, largeSize = image.size())
        // Width alone gives the scale because the adjusted size keeps the preview's aspect ratio.
        // For example, a 1080x1920 preview in a 3000x4000 image gives a 2250x4000 area at left
        // 375, so the scale is 2250/1080 ≈ 2.083. A crop of (100,200,980,800) then becomes
        // (583,417,2417,1667).
        val scale: Float = (adjustedImageSize.width().toFloat() / previewSize.width)

        // Scale the cropArea to be be in the context of the image
        val adjustedPreview = Rect(
            (cropArea.left * scale).roundToInt(),
            (cropArea.top * scale).roundToInt(),
            (cropArea.right * scale).roundToInt(),
            (cropArea.bottom * scale).roundToInt(),
        )

        // Adjust for the fact that the aspect ratio of the image is different to the aspect ratio
        // of the preview. Once the adjusted preview is offset, we should have the final area.
        val finalPreview = Rect(
            // We don't want any negative results.
            max(a = 0, b = (adjustedPreview.left + adjustedImageSize.left)),
            max(a = 0, b = (adjustedPreview.top + adjustedImageSize.top)),
            min(a = image.width, b = (adjustedPreview.right + adjustedImageSize.left)),
            min(a = image.height, b = (adjustedPreview.bottom + adjustedImageSize.top)),
        )

        // Crop the image to the final cropped area
        return crop(image, finalPreview)
    }

    /**
     * @param size the size to enforce result aspect ratio, maintaining its size as large as possible.
     * @param aspectRatio the desired aspect ratio
     * @return the largest size possible with the provided aspect ratio that is within the size.
     */
    private fun maxAspectRatioInSize(
        size: Size,
        aspectRatio: Float,
    ): Size {
        val maxWidth = size.width
        val maxHeight = size.height

        // Assume max width initially
        var calculatedHeight = (maxWidth / aspectRatio).roundToInt()
        // The full width is tried first. For a 3000x4000 size at ratio 0.5625, the height would be
        // 5333, which is too tall, so the else branch yields 2250x4000.
        val result: Size = if (calculatedHeight <= size.height) {
            Size(
                maxWidth,
                calculatedHeight,
            )
        } else {
            // Exceeded max height, so calculate width from the max height
            calculatedHeight = maxHeight
            // min keeps rounding from pushing the width one pixel past the container.
            val calculatedWidth = min(a = (maxHeight * aspectRatio).roundToInt(), b = size.width)

            Size(
                calculatedWidth,
                calculatedHeight,
            )
        }
        return result
    }

    private fun rotate(image: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
    }

    private fun scaleAndCenterWithin(smallSize: Size, largeSize: Size): Rect {
        val aspectRatio = smallSize.width.toFloat() / smallSize.height
        val smallSizeInLargeSize = maxAspectRatioInSize(size = largeSize, aspectRatio)
        // Centre the result within the container
        val left = (largeSize.width - smallSizeInLargeSize.width) / 2
        // Integer division means an odd leftover puts the extra pixel on the right or bottom edge.
        val top = (largeSize.height - smallSizeInLargeSize.height) / 2
        return Rect(
            /* left = */ left,
            /* top = */ top,
            /* right = */ smallSizeInLargeSize.width + left,
            /* bottom = */ smallSizeInLargeSize.height + top,
        )
    }

    private fun Bitmap.size(): Size = Size(this.width, this.height)

    /**
     * Crop the image to the provided [crop]
     * @param image the image to crop
     * @param crop the coordinates used to crop the image
     */
    private fun crop(image: Bitmap, crop: Rect): Bitmap {
        // Some safety checks for top left crop corner
        require(value = (crop.left < crop.right) && (crop.top < crop.bottom)) { "Cannot use negative crop" }
        // The rect must be non-empty. Clamping in the preview-based crop can leave it empty if the
        // area falls wholly outside the image, and that throws here.
        require(value = (crop.left >= 0) && (crop.top >= 0)) { "Crop is outside the bounds of the image" }

        // Some safety checks for bottom right crop corner
        require(value = (crop.bottom <= image.height) && (crop.right <= image.width)) { "Crop is outside the bounds of the image" }

        return Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height())
    }

    /**
     * Persist the [bitmap] to the given [file].
     * @return a failed [Result] if the bitmap was not saved for any reason
     */
    private fun store(bitmap: Bitmap, file: File): Result<Uri> {
        return try {
            // Write the bitmap to disk as a JPEG
            val fout = FileOutputStream(file)
            // Quality 100 is the highest JPEG quality. The result is written straight over the
            // target file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)
            fout.close()
            Result.success(Uri.fromFile(file))
        } catch (e: FileNotFoundException) {
            Result.failure(e)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    /**
     * Extracts a [Bitmap] from an [ImageProxy] produced by an
     * [ImageCapture.OnImageCapturedCallback], rotated according to its EXIF orientation.
     *
     * @return a [Bitmap] with the correct orientation, mirrored if [isMirrored] is set
     */
    private fun ImageProxy.toRotatedBitmap(isMirrored: Boolean): Bitmap {
        // With OnImageCapturedCallback, plane 0 holds the encoded image bytes. They are copied out
        // so the proxy can be closed.
        val buffer: ByteBuffer = planes[0].buffer
        val bytes = ByteArray(size = buffer.remaining())
        planes[0].buffer.get(bytes)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // EXIF is read from the same bytes because BitmapFactory ignores the orientation tag.
        val exif: ExifInterface = ExifInterface(ByteArrayInputStream(bytes))
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL,
        )
        val matrix = Matrix()
        val rotationDegrees = when (orientation) {
            // The flip variants map only to their rotation. The flip part of the tag is not
            // applied here; mirroring comes only from isMirrored.
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSPOSE -> 270
            else -> 0
        }
        matrix.postRotate(rotationDegrees.toFloat())

        if (isMirrored) {
            // The horizontal flip is added after the rotation and pivots on the centre of the
            // proxy's width and height.
            matrix.postScale(-1f, 1f, this.width / 2f, this.height / 2f)
        }

        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            this.width,
            this.height,
            matrix,
            true,
        )
    }

    fun capture(
        into: File,
        cameraCapture: ImageCapture,
        cropArea: Rect,
        previewSize: Size,
        isMirrored: Boolean,
        onCaptured: () -> Unit,
        onSaved: (Uri) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // A new single-thread executor is created for each capture. All three callbacks therefore
        // run off the main thread.
        val executor = Executors.newSingleThreadExecutor()
        cameraCapture.takePicture(
            executor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // This fires before decoding, cropping and saving, so it does not mean a file
                    // exists yet.
                    onCaptured.invoke()
                    val bitmap: Result<Uri> = try {
                        image.toRotatedBitmap(isMirrored).let { rawBitmap ->
                            crop(rawBitmap, previewSize, cropArea)
                        }.let { croppedBitmap ->
                            store(bitmap = croppedBitmap, file = into)
                        }
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    // Exactly one of onSaved or onError follows a store attempt. An exception
                    // thrown while decoding or cropping is reported through onError.
                    if (bitmap.isSuccess) {
                        onSaved.invoke(bitmap.getOrThrow())
                    }
                    bitmap.exceptionOrNull()?.let(onError)
                    // The proxy is closed only after its bytes have been copied and processed.
                    image.close()
                    executor.shutdown()
                }

                override fun onError(exception: ImageCaptureException) {
                    // Capture failures arrive as ImageCaptureException, and no file is written.
                    onError.invoke(exception)
                    executor.shutdown()
                }
            },
        )
    }

    /**
     * This runs the same pipeline as capture. Only the parameter order differs.
     */
    fun captureFaceAnalyzerImage(
        into: File,
        cameraCapture: ImageCapture,
        isMirrored: Boolean,
        cropArea: Rect,
        previewSize: Size,
        onCaptured: () -> Unit,
        onSaved: (Uri) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        val executor = Executors.newSingleThreadExecutor()
        cameraCapture.takePicture(
            executor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    onCaptured.invoke()
                    val bitmap: Result<Uri> = try {
                        image.toRotatedBitmap(isMirrored).let { rawBitmap ->
                            crop(rawBitmap, previewSize, cropArea)
                        }.let { croppedBitmap ->
                            store(bitmap = croppedBitmap, file = into)
                        }
                    } catch (e: Exception) {
                        Result.failure(e)
                    }

                    if (bitmap.isSuccess) {
                        onSaved.invoke(bitmap.getOrThrow())
                    }
                    bitmap.exceptionOrNull()?.let(onError)
                    image.close()
                    executor.shutdown()
                }

                override fun onError(exception: ImageCaptureException) {
                    onError.invoke(exception)
                    executor.shutdown()
                }
            },
        )
    }

    /**
     * The bitmap is used as given, with no EXIF rotation or mirroring. Everything runs
     * synchronously on the caller's thread.
     */
    fun receiveAndCropFaceAnalyzerImage(
        into: File,
        image: Bitmap,
        cropArea: Rect,
        previewSize: Size,
        onCaptured: () -> Unit,
        onSaved: (Uri) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        onCaptured.invoke()
        // An out-of-bounds cropArea throws here, before any callback other than onCaptured has
        // run.
        val bitmap = crop(image, previewSize, cropArea)
            .let { croppedBitmap ->
                store(bitmap = croppedBitmap, file = into)
            }
        if (bitmap.isSuccess) {
            onSaved.invoke(bitmap.getOrThrow())
        }
        bitmap.exceptionOrNull()?.let(onError)
    }
}
