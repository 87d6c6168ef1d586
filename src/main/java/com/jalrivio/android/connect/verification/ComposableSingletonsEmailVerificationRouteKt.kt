package com.jalrivio.android.connect.verification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * One shared lambda instance, used as the verify destination's content by EmailVerificationRoute.
 */
object ComposableSingletonsEmailVerificationRouteKt {
    // Destination content: reads the required hash argument from the back stack entry.
    val emailVerificationDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EmailVerificationScreen(EmailVerificationRoute.argument(it.arguments))
    }
}
