package com.jalrivio.android.connect.splash

import android.os.Build

object SystemSplashManager {

    //region System splash sync
    private var tickerResponded: Boolean = false
    private var screenLogoRevealed: Boolean = false

    fun notifyScreenLogoRevealed() {
        screenLogoRevealed = true
    }

    fun notifyTickerResponded() {
        tickerResponded = true
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun shouldKeepOnScreenSystemSplash(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val now = System.currentTimeMillis()
            // Until registerStartOfApplication runs, applicationStart is Long.MAX_VALUE, so the
            // difference is negative and coerced to 0, and the 3000 ms limit cannot end the wait.
            val elapsedSinceApplicationStart = (now - applicationStart).coerceAtLeast(0)

            // Keep the system splash screen visible while loading, at most 3 seconds
            return !(tickerResponded || screenLogoRevealed || elapsedSinceApplicationStart >= 3000)
        } else {
            // Android 11 or lower: rely on the splash screen logo being revealed
            return !(screenLogoRevealed)
        }
    }
    //endregion

    //region Splash animation sync
    private var applicationStart: Long = Long.MAX_VALUE

    fun registerStartOfApplication() {
        applicationStart = System.currentTimeMillis()
    }
    //endregion
}
