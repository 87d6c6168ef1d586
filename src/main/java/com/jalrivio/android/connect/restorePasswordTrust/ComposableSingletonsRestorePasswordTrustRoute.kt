package com.jalrivio.android.connect.restorePasswordTrust

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Destination content for the trust route; it reads nothing from the back stack entry.
 */
internal val restorePasswordTrustDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RestorePasswordTrustScreen()
}
