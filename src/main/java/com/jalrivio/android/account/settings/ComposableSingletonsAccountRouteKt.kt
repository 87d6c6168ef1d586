/*
 * Holds the settings navigation destination as one lambda that takes an AnimatedContentScope
 * receiver and a NavBackStackEntry, and hands that entry straight to SettingsScreen.
 */
package com.jalrivio.android.account.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Navigation destination content for the settings screen.
object ComposableSingletonsAccountRouteKt {
    internal val settingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingsScreen(it)
    }
}
