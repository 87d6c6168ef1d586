/*
 * Copies a plain-text value to the system clipboard, using the key as the clip's label.
 */
package com.jalrivio.shared.features.system.data.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardClient(private val context: Context) {

    fun copy(key: String, value: String) {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        val clip = ClipData.newPlainText(key, value)
        // If getSystemService returns null, nothing is copied and no error is raised.
        clipboard?.setPrimaryClip(clip)
    }
}
