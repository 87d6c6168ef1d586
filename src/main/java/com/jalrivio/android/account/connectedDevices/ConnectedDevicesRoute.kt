/*
 * Handles navigation commands for the connected devices screen. The dispatcher asks canRoute, and
 * navigate then pushes directionRoute. The companion registers the same string as a destination in
 * the nav graph, so the pushed route and the registered one always match.
 */
package com.jalrivio.android.account.connectedDevices

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToConnectedDevices

class ConnectedDevicesRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToConnectedDevices

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        // The command is not read, because GoToConnectedDevices carries nothing the route uses.
        navController.navigate(directionRoute)
    }

    /**
     * The screen tracked is derived from the companion's route direction.
     */
    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirection {
        override val directionRoute: String = "btv-internal://app.example/connected-devices"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            // The destination composes ConnectedDevicesScreen, which resolves its own view model.
            navGraphBuilder.composable(directionRoute) {
                ConnectedDevicesScreen()
            }
        }
    }
}
