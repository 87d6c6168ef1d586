/*
 * Reads a bundled asset in full as text, decoding with Kotlin's default UTF-8 charset, and closes
 * the stream.
 */
package com.jalrivio.shared.storage.files

import android.content.Context
import android.content.res.AssetManager

class AssetsReader(private val context: Context) {

    fun read(fileName: String): String {
        return context
            .assets
            .open(fileName, AssetManager.ACCESS_STREAMING)
            .bufferedReader()
            .use { it.readText() }
    }
}
