/*
 * Names two settings suites and declares a contract for keyed preferences.
 */
package com.jalrivio.shared.domain.prefs

const val USER_SETTINGS_SUITE = "btv_prefs"
const val SAFE_SETTINGS_SUITE = "btv_enc_storage"

interface Pref<out T> {
    val key: String
}
