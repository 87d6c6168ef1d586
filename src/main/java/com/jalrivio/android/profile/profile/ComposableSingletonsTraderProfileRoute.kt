package com.jalrivio.android.profile.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content: opens the trader profile for the argument carried by the back stack entry
@Composable
private fun AnimatedContentScope.traderProfileRoute(backStackEntry: NavBackStackEntry) {

    // The argument is read from this back stack entry, so the screen shows the one it was
    // navigated with.
    TraderProfileScreen(TraderProfileRoute.argument(backStackEntry.arguments))

}
