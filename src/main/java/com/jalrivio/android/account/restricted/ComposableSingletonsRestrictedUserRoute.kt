/*
 * Holds the restricted-user destination's content as one lambda instance that RestrictedUserRoute
 * registers in the navigation graph.
 */
package com.jalrivio.android.account.restricted

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComposableSingletonsRestrictedUserRoute {
  val restrictedUserContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RestrictedUserScreen()
  }
}
