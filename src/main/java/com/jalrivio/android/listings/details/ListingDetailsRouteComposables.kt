/*
 * Reads the navigation arguments from the back stack entry through ListingDetailsRoute.argument,
 * then shows ListingDetailsScreen with that entry and the parsed arguments.
 */
package com.jalrivio.android.listings.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun AnimatedContentScope.invokeListingDetailsRoute(
    it: NavBackStackEntry,
) {
    val args = ListingDetailsRoute.argument(it.arguments)
    com.jalrivio.android.listings.details.ListingDetailsScreen(it, args)
}
