/*
 * Navigation route for the register screen. The command router asks canRoute whether a command is
 * GoToRegister, and if so navigate sends the NavController to directionRoute. The companion
 * registers that same string in the nav graph and draws registerRouteContent there, so navigation
 * and registration always agree on one route.
 */
package com.jalrivio.android.connect.register

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToRegister

class RegisterRoute : Route {
    /**
     * Uses equality, so only a command equal to GoToRegister is handled here.
     */
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand == GoToRegister

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        navController.navigate(
            route = directionRoute,
        )
    }

    override fun track(): TrackableScreen = toTrackableScreen()

    companion object : RouteDirection {

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(directionRoute) {
                registerRouteContent(it)
            }
        }

        override val directionRoute: String = REGISTER_ROUTE

    }
}
