/*
 * Registers and opens the login screen. The companion adds a composable destination for one fixed
 * route string to a navigation graph and shows LoginScreen with the back-stack entry. An instance
 * accepts only the login command and navigates to that same string. Analytics tracking reports the
 * companion as the screen.
 */
package com.jalrivio.android.connect.login

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToLogin

class LoginRoute : Route {
    override fun track(): TrackableScreen {
        return Companion.toTrackableScreen()
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        // Equality means only the GoToLogin command itself matches. No other command is routed
        // here.
        return navigationCommand == GoToLogin
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // The command's contents are ignored. The string must equal the route registered in
        // direction, or NavController rejects it.
        navController.navigate(directionRoute)
    }

    companion object : RouteDirection {
        override val directionRoute: String = "btv-internal://app.example/login"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(route = directionRoute) {
                LoginScreen(it)
            }
        }
    }
}
