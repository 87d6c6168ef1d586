/*
 * Handles only the GoToExperimental command by navigating to one fixed route string. The companion
 * registers that same string as a composable destination showing ExperimentalScreen, so it must be
 * added to the graph before navigate can resolve it. No screen is returned for tracking.
 */
package com.jalrivio.android.app.experiment

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToExperimental

class ExperimentalRoute: Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean = navigationCommand == GoToExperimental

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        navController.navigate(directionRoute)
    }

    override fun track(): TrackableScreen? = null
    companion object: RouteDirection {
        /**
         * This one value is both the registered destination key and the navigation target, which
         * keeps the two matched.
         */
        override val directionRoute: String = "btv-internal://app.example/experimental"
        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                directionRoute
            ) { ExperimentalScreen() }
        }
    }
}
