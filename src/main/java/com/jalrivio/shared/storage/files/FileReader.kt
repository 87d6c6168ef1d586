/*
 * Loads the whole content behind a URI string into memory.
 */
package com.jalrivio.shared.storage.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import okio.buffer
import okio.source

class FileReader(private val context: Context) {

    @Throws(IOException::class, URISyntaxException::class)
    fun read(uri: String): ByteArray {
        val uriParsed = Uri.parse(uri)

        // content: URIs are read through the ContentResolver with okio and yield an empty array
        // when no stream is returned; anything else must be an absolute file: URI, since File(URI)
        // rejects other forms with IllegalArgumentException.
        return if (uriParsed.scheme == ContentResolver.SCHEME_CONTENT) {
            context
                .contentResolver
                .openInputStream(uriParsed)
                ?.source()
                ?.buffer()
                ?.use { it.readByteArray() } ?: byteArrayOf()
        } else {
            File(URI(uriParsed.toString())).readBytes()
        }
    }
}
