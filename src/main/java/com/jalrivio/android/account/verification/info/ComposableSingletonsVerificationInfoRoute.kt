/*
 * Holds the navigation destination lambda, which shows the verification info screen.
 */
package com.jalrivio.android.account.verification.info

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Destination content of the verification info route.
internal object ComposableSingletonsVerificationInfoRoute {
  /**
   * Has the composable destination signature and passes the back stack entry straight to the
   * screen.
   */
  val verificationInfoDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    VerificationInfoScreen(entry)
  }
}
