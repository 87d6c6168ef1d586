/*
 * Holds a snackbar's key and shown flag, plus a map-based saver so the pair can be saved and
 * restored.
 */
package com.jalrivio.android.design.composables

import androidx.compose.runtime.saveable.mapSaver

internal data class SnackBarStatusM3(val key: Long, val isShown: Boolean) {
    companion object {
        /**
         * Restore reads values back by the same keys that save writes and casts them to Boolean
         * and Long.
         */
        val saver = mapSaver(save = { mapOf("key" to it.key, "isShown" to it.isShown) },
            restore = {
                SnackBarStatusM3(
                    isShown = it["isShown"] as Boolean,
                    key = it["key"] as Long
                )
            })
    }
}
