package com.jalrivio.android.connect.restore

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content; reads the hash argument from the back stack entry.
internal val restorePasswordDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RestorePasswordScreen(RestoreRoute.argument(it.arguments))
}
