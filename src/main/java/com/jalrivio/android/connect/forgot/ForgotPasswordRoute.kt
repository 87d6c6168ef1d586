/*
 * Connects the forgot-password navigation command to its screen. canRoute accepts only
 * GoToForgotPassword, navigate then opens the companion's route string, and the companion
 * registers a composable destination under that same string.
 */
package com.jalrivio.android.connect.forgot

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToForgotPassword

class ForgotPasswordRoute : Route {

    override fun track(): TrackableScreen? = Companion.toTrackableScreen()

    /**
     * Uses == equality, so only a command equal to GoToForgotPassword returns true and any other
     * command returns false.
     */
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand == GoToForgotPassword

    /**
     * Ignores the command's contents and always navigates to directionRoute, which must match the
     * route registered in direction for NavController to find the destination.
     */
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) =
        navController.navigate(directionRoute)

    companion object : RouteDirection {

        private const val ROUTE_DIRECTION = "btv-internal://app.example/forgot-password"

        override val directionRoute: String = ROUTE_DIRECTION

        override fun direction(navGraphBuilder: NavGraphBuilder) = navGraphBuilder.composable(
            route = directionRoute
        ) { _ ->
            ForgotPasswordScreen()
        }

    }

}
