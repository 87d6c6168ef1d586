/*
 * Ties the GoToVerificationInfo navigation command to the verification info screen. canRoute
 * claims that command, navigate pushes the fixed route, and the companion registers that same
 * route in the nav graph so the destination exists before navigation happens.
 */
package com.jalrivio.android.account.verification.info

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.extensions.isRouteOnTop
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToVerificationInfo

class VerificationInfoRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToVerificationInfo

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // Skipping navigation when the route is already on top stops a repeated command from
        // stacking duplicate copies of the screen.
        if (!navController.isRouteOnTop(directionRoute)) {
            navController.navigate(directionRoute)
        }
    }

    override fun track() = toTrackableScreen()

    companion object : RouteDirection {
        // navigate and direction both read this one string, so the registered destination and the
        // navigation target always agree.
        override val directionRoute: String
            get() = "btv-internal://wallet.example/verification-info"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(directionRoute) {
                VerificationInfoScreen(it)
            }
        }
    }
}
