/*
 * Connects the nav-graph destination to the register screen by passing the back stack entry
 * straight to RegisterScreen.
 */
package com.jalrivio.android.connect.register

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
public fun AnimatedContentScope.registerRouteContent(backStackEntry: NavBackStackEntry) {
    RegisterScreen(backStackEntry)
}
