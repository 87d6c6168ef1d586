package com.jalrivio.android.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.storage.files.AndroidFileSystem

/**
 * Null unless the action is ACTION_SEND with a Uri in EXTRA_STREAM that asSharedFile accepts.
 */
fun Intent.consumeIncomingFile(context: Context): SharedFile? {
    if (action == Intent.ACTION_SEND) {
        val uri =getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        // Removed before parsing, so a later call on the same intent returns null even if this one
        // fails.
        removeExtra(Intent.EXTRA_STREAM)
        val sharedFile = uri?.asSharedFile(context)
        if (sharedFile != null) {
            // The received file is copied into app storage, and the copy's public Uri replaces the
            // path.
            val publicUri = with(AndroidFileSystem) { copyReceivedFile(uri, sharedFile.nameWithSuffix, context).toPublicUri(context) }
            return sharedFile.copy(uri = publicUri.toString())
        }
    }
    return null
}

// Put an enum in an intent
fun Intent.putEnum(key: String, enum: Enum<*>) {
    // Stored by name. enumValueOf throws on an unknown or renamed name; defaultValue covers only a
    // missing key.
    putExtra(key, enum.name)
}

// Put an enum in a bundle
fun Bundle.putEnum(key: String, enum: Enum<*>) = putString(key, enum.name)

// Get an enum from a bundle, or the default value when missing
inline fun <reified T : Enum<T>> Bundle.getEnum(key: String, defaultValue: T)
        : T = this.getString(key)?.let { enumValueOf<T>(it) } ?: defaultValue

// Get an enum from an intent, or the default value when missing
inline fun <reified T : Enum<T>> Intent.getEnumExtra(key: String, defaultValue: T)
        : T = this.getStringExtra(key)?.let { enumValueOf<T>(it) } ?: defaultValue
