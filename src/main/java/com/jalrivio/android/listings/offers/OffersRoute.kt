/*
 * Registers the offers screen in the navigation graph at a fixed internal URI and reports that
 * screen for analytics tracking. The route itself handles no navigation commands.
 */
package com.jalrivio.android.listings.offers

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand

class OffersRoute : Route {

    companion object : RouteDirection {

        override val directionRoute: String = "btv-internal://jalrivio.com/home/offers"

        /**
         * Binds the offers destination content to directionRoute, so navigating to that exact URI
         * string shows the offers screen.
         */
        override fun direction(navGraphBuilder: NavGraphBuilder) =
            navGraphBuilder.composable(
                route = directionRoute,
                content = ComposableSingletonsOffersRouteKt.offersDestination
            )
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        false

    /**
     * Derives the tracked screen from the companion object rather than from this route instance.
     */
    override fun track(): TrackableScreen =
        Companion.toTrackableScreen()

}
