/*
 * Connects the change-password screen to navigation. The companion registers a plain route with no
 * arguments, and the class handles two commands: one opens the screen and one closes it with a
 * result. The result goes back through the previous back-stack entry's saved state, not through a
 * route argument.
 */
package com.jalrivio.android.account.password

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToChangePassword
import com.jalrivio.shared.domain.navigation.account.GoToChangePasswordResult

internal class ChangePasswordRoute : Route {

    companion object : RouteDirection {
        override val directionRoute: String = "btv-internal://app.example/change-password"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute
            ) {
                ChangePasswordScreen()
            }
        }
    }

    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToChangePassword || navigationCommand is GoToChangePasswordResult

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // canRoute accepts exactly these two command types, so any other command falls through
        // both branches and does nothing.
        if (navigationCommand is GoToChangePassword) {
            navController.navigate(
                directionRoute
            )
        } else if (navigationCommand is GoToChangePasswordResult) {
            // Hands the result back to the previous screen before leaving.
            navController
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set(
                    "result-handle-password-changed",
                    navigationCommand.isChanged.toString()
                )
            // The pop comes after the value is stored, so the previous screen can read it on
            // return. isChanged is stored as the text "true" or "false", so the reader must parse
            // a String. With no previous entry the safe calls store nothing, yet the pop still
            // runs.
            navController.popBackStack()
        }
    }

    override fun track(): TrackableScreen = toTrackableScreen()
}
