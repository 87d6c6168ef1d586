/*
 * Supplies the offers navigation destination: the navigation host calls this with the current
 * NavBackStackEntry, which is handed unchanged to OffersScreen.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination content for the offers screen.
 */
object ComposableSingletonsOffersRouteKt {
  internal val offersDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { it: NavBackStackEntry ->
    OffersScreen(entry = it)
  }
}
