/*
 * Builds Settings stores backed by EncryptedSharedPreferences, one preferences file per name.
 */
package com.jalrivio.shared.storage.settings

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

/**
 * Settings stores whose keys and values are encrypted with a key kept in the Android key store.
 */
class AndroidEncryptedSettingsFactory(private val context: Context) : Settings.Factory {

    override fun create(name: String?): Settings {
        // The master key uses the AES256-GCM scheme and is kept in the Android key store.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // A null name falls back to the package name plus _preferences. Keys are encrypted
        // deterministically with AES256-SIV so they can still be looked up; values are encrypted
        // with AES256-GCM.
        val preferences = EncryptedSharedPreferences.create(
            context,
            name ?: context.packageName + "_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        return SharedPreferencesSettings(preferences)
    }
}
