/*
 * Builds the user-agent string from the fields of SystemProperties.
 */
package com.jalrivio.shared.network.jalrivio

import co.touchlab.kermit.Logger

/**
 * Group 1 keeps the major.minor and an optional patch: "1.42.0-rc1" yields "1.42.0".
 */
private val versionRegex = Regex("([0-9]+\\.[0-9]+(\\.[0-9]{0,3})?).*")

val SystemProperties.userAgent: String
    get() {
        val noBuildVersionName = versionRegex.find(versionName)?.groups?.get(1)?.value ?: run {
            Logger.e("WARNING: Version name could not be extracted from \"$versionName\"")
            versionName
        }
        // With the shown values this gives "android/1.42.0-95/" followed by deviceId.
        return "$os/$noBuildVersionName-$versionNumber/$deviceId"
    }
