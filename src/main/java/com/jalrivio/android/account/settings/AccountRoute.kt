/*
 * Registers the account home screen in the navigation graph under a fixed internal route string
 * and supplies its analytics screen. The companion object serves as the RouteDirection that builds
 * the graph entry, while the instance answers routing queries. canRoute returns false for every
 * command.
 */
package com.jalrivio.android.account.settings

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand

class AccountRoute : Route {
    companion object : RouteDirection {
        override val directionRoute = "btv-internal://jalrivio.com/home/account"
        override fun direction(
            navGraphBuilder: NavGraphBuilder
        ) = navGraphBuilder.composable(directionRoute) {
            ComposableSingletonsAccountRouteKt.settingsDestination(this, it)
        }
    }

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand
    ) {
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean = false

    /**
     * The screen is tracked from the companion object through toTrackableScreen, not from this
     * instance.
     */
    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
