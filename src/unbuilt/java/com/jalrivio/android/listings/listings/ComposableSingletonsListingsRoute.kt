/*
 * Exposes one shared composable lambda for a navigation destination, which passes the
 * NavBackStackEntry it receives straight to ListingsScreen.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object `ComposableSingletons$ListingsRouteKt` {

  /**
   * Returns the same destination lambda instance on every call.
   */
  fun `getLambda$1534464550$com_jalrivio_android_android_release`():
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = listingsRouteLambda
}

/**
 * Navigation destination content showing the listings screen.
 */
private val listingsRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  ListingsScreen(it)
}
