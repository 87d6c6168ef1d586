package com.jalrivio.android.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import java.io.ByteArrayOutputStream

/**
 * Save a [Bitmap] in the device gallery
 * @param context : The android context
 * @param filename : The filename of the [Bitmap] once inserted
 **/
fun Bitmap.toUri(context: Context, filename: String): Uri? {
    val fileOutputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

    // Insert the image to the gallery and get the URI of the saved image
    val imageUri = MediaStore.Images.Media.insertImage(
        context.contentResolver,
        this@toUri,
        filename, null
    )?.let { Uri.parse(it) }

    // Null when MediaStore rejects the insert; insertImage writes the bitmap itself, so callers
    // must handle a missing Uri.
    return imageUri
}
