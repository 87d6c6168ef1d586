/*
 * Collects platform, device and app version values plus a device identifier for this client.
 */
package com.jalrivio.shared.network.jalrivio

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

class SystemProperties(val applicationContext: Context) {
    val os = "android"
    val platformVersion = Build.VERSION.SDK_INT.toString()
    val deviceName: String = Build.MODEL
    val versionName = "1.42.0"
    val versionNumber = "95"

    var isDebug: Boolean = false
        private set

    @SuppressLint("HardwareIds")
    val deviceId: String = try {
        Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )!!
    } catch (e: Exception) {
        ""
    }
}
