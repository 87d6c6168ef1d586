/*
 * Maps GoToEmailVerification commands to a Compose destination keyed by a hash query parameter.
 * navigate fills the token into the verify URI, and direction registers the {hash} pattern of that
 * URI with a string argument. The destination content reads the value back through argument. track
 * reports the pattern route rather than the concrete one.
 */
package com.jalrivio.android.connect.verification

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.extensions.isRouteOnTop
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToEmailVerification

class EmailVerificationRoute : Route {

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToEmailVerification

    /**
     * Relies on canRoute having returned true, because any other command type makes this cast
     * throw ClassCastException.
     */
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        val route = "btv-internal://app.example/verify?hash=" +
            (navigationCommand as GoToEmailVerification).token
        // Skips navigation when this exact URI is already on top, so repeating a command with the
        // same token does not stack a duplicate screen.
        if (!navController.isRouteOnTop(route)) {
            navController.navigate(route)
        }
    }

    override fun track(): TrackableScreen = TrackableScreen("email-verify", directionRoute)

    companion object : RouteDirectionWithArgument<String> {
        private const val HASH = "hash"

        override val directionRoute: String = "btv-internal://app.example/verify?hash={hash}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(navArgument(HASH) { type = NavType.StringType }),
                content = ComposableSingletonsEmailVerificationRouteKt.emailVerificationDestination,
            )
        }

        // A null bundle or an absent hash has no default, so missingParameterError is called
        // instead.
        override fun argument(bundle: Bundle?): String =
            bundle?.getString(HASH) ?: missingParameterError(HASH)
    }
}
