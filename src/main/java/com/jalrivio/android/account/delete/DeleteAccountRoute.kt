/*
 * Handles the GoToDeleteAccount command by opening one fixed route string. The companion registers
 * the delete-account screen under that same string, so direction must have added it to the graph
 * before navigate is called.
 */
package com.jalrivio.android.account.delete

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToDeleteAccount

class DeleteAccountRoute : Route {

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToDeleteAccount

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // The command carries nothing used here, so every matching command leads to the same
        // destination.
        navController.navigate(directionRoute)
    }

    override fun track(): TrackableScreen = toTrackableScreen()

    companion object : RouteDirection {
        override val directionRoute: String = "btv-internal://app.example/delete-account"
        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(directionRoute) { DeleteAccountScreen() }
        }
    }
}
