package com.jalrivio.shared.domain.prefs

const val USER_SETTINGS_SUITE = "btv_prefs"
const val SAFE_SETTINGS_SUITE = "btv_enc_storage"

/**
 * Sealed, so every implementation must sit in this module and package.
 */
sealed interface Pref<T> {
    val key: String
}
