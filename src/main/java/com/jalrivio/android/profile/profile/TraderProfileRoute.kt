/*
 * Registers the trader profile screen in the navigation graph and navigates to it from
 * GoToTraderProfile commands. The companion declares a route pattern with a trader-id query
 * placeholder, and it reads that value back from the back stack bundle to build
 * TraderProfileScreen. The route instance accepts only GoToTraderProfile and fills the command's
 * id into a concrete URI. It skips navigation when that exact URI is already on top, so repeated
 * commands do not stack copies of the screen.
 */
package com.jalrivio.android.profile.profile

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.extensions.isRouteOnTop
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.profile.GoToTraderProfile

class TraderProfileRoute : Route {
    companion object : RouteDirectionWithArgument<String> {

        /**
         * Must match the placeholder in directionRoute and the query key built in navigate.
         */
        private const val TRADER_ID: String = "trader-id"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(navArgument(TRADER_ID) { type = NavType.StringType })
            ) { backStackEntry ->
                TraderProfileScreen(traderId = argument(backStackEntry.arguments))
            }
        }

        /**
         * The navigation library matches the {trader-id} placeholder against the query value of a
         * concrete URI and stores that value in the bundle under TRADER_ID.
         */
        override val directionRoute: String = "app-internal://app.example/profile?trader-id={trader-id}"

        /**
         * This returns the stored string, or passes the name to missingParameterError when the
         * bundle is null or has no such key.
         */
        override fun argument(bundle: Bundle?): String =
            bundle?.getString(TRADER_ID) ?: missingParameterError(TRADER_ID)
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToTraderProfile
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    /**
     * The cast throws for any other command type, so call this only after canRoute has returned
     * true. For example, id 42 gives ".../profile?trader-id=42".
     */
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        (navigationCommand as GoToTraderProfile).let { traderProfile ->
            val route = "app-internal://app.example/profile?trader-id=${traderProfile.id}"
            // Navigation happens only when isRouteOnTop reports false for this exact URI.
            if(!navController.isRouteOnTop(route)) {
                navController.navigate(route)
            }
        }
    }
}
