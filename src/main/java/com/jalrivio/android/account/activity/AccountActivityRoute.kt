/*
 * Connects the GoToAccountActivity command to the account activity screen. canRoute accepts only
 * that command, and navigate sends the controller to a fixed route string. The companion registers
 * that same string as a composable destination that shows AccountActivityScreen. Because navigate
 * and direction both read directionRoute, the two cannot drift apart.
 */
package com.jalrivio.android.account.activity

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToAccountActivity

class AccountActivityRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToAccountActivity

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        // No data is taken from the command, so the route string carries no query placeholders.
        navController.navigate(directionRoute)
    }

    /**
     * The screen identity for tracking comes from the companion, the same object that owns
     * directionRoute.
     */
    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirection {
        override val directionRoute: String = "btv-internal://app.example/account-activity"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(directionRoute) {
                AccountActivityScreen()
            }
        }
    }
}
