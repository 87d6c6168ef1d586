/*
 * Sends the user to the one-time-password screen, carrying login credentials inside the route
 * string. navigate serializes the command's Credentials to JSON and puts them in the credentials
 * query parameter. The companion registers a destination whose pattern captures that parameter,
 * and argument decodes it back into Credentials for OtpScreen. The parameter name must match in
 * the navigate URL, directionRoute and navArgument.
 */
package com.jalrivio.android.connect.otp

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToOneTimePassword
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class OtpRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        (navigationCommand is GoToOneTimePassword)

    /**
     * Casts without checking, so it must only be called after canRoute returned true; any other
     * command throws ClassCastException.
     */
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        (navigationCommand as GoToOneTimePassword)
            .apply {
                // Uri.encode escapes JSON punctuation such as braces, quotes and ampersands, so
                // the value stays a single query parameter.
                navController.navigate(
                    route = "app-internal://connect.example/otp?$CREDENTIALS=${
                        Uri.encode(Json.encodeToString(credentials))
                    }"
                )
            }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<Credentials> {
        override val directionRoute: String =
            "app-internal://connect.example/otp?credentials={credentials}"

        private const val CREDENTIALS: String = "credentials"

        // A null bundle and a missing key both end in missingParameterError, while malformed JSON
        // fails inside decodeFromString.
        override fun argument(bundle: Bundle?): Credentials =
            bundle?.run {
                getString(CREDENTIALS)?.run {
                    Json.decodeFromString<Credentials>(this)
                } ?: missingParameterError(CREDENTIALS)
            } ?: missingParameterError(CREDENTIALS)

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(CREDENTIALS) {
                        // The argument is declared as a non-null string, and the JSON text is
                        // decoded only in argument.
                        type = NavType.StringType
                        nullable = false
                    }
                ),
            ) {
                OtpScreen(argument(it.arguments))
            }
        }
    }
}
