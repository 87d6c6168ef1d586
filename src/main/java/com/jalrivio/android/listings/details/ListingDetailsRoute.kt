/*
 * Connects the GoToListingDetails command to a Compose destination that carries one string listing
 * id. navigate builds a concrete URI with the id in its query. The companion's directionRoute
 * registers the same URI with a {listing-id} placeholder, so both must keep the same base and key.
 * argument reads the id back from the destination's Bundle.
 */
package com.jalrivio.android.listings.details

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.listings.GoToListingDetails

/**
 * Maps GoToListingDetails commands to the listing details screen, keyed by listing id (the path
 * the deep-link sanitizer writes, "/listing-details?listing-id=").
 */
class ListingDetailsRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToListingDetails

    /**
     * The cast holds only when this is called after canRoute returned true. Example: listingId
     * "42" gives a query of listing-id=42, which matches directionRoute and delivers "42".
     */
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        (navigationCommand as GoToListingDetails).let { command ->
            navController.navigate("btv-internal://app.example/listing-details?$LISTING_ID=${command.listingId}")
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<String> {
        // The route pattern, navigate's query and the Bundle lookup all use this one key, which
        // keeps them in step.
        private const val LISTING_ID = "listing-id"

        override val directionRoute: String = "btv-internal://app.example/listing-details?$LISTING_ID={$LISTING_ID}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(navArgument(LISTING_ID) { type = NavType.StringType }),
            ) { backStackEntry ->
                invokeListingDetailsRoute(backStackEntry)
            }
        }

        // A null bundle and a missing key both go to missingParameterError with the key name.
        override fun argument(bundle: Bundle?): String =
            bundle?.getString(LISTING_ID) ?: missingParameterError(LISTING_ID)
    }
}
