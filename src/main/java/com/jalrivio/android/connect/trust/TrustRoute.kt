/*
 * Maps GoToTrustDevice navigation commands to a trust-device destination that carries Credentials
 * as JSON in a query parameter. navigate serializes and percent-encodes the credentials. The
 * companion registers that destination with a string argument and decodes the argument back into
 * Credentials for TrustScreen. Callers must check canRoute before calling navigate, because
 * navigate casts the command without a check. track delegates to toTrackableScreen.
 */
package com.jalrivio.android.connect.trust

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
import com.jalrivio.shared.domain.navigation.connect.GoToTrustDevice
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TrustRoute : Route {

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToTrustDevice
    }

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand
    ) {
        // Any other command type makes this cast throw ClassCastException, so navigate relies on
        // canRoute having returned true first.
        val goToTrustDevice = navigationCommand as GoToTrustDevice
        val credentials = goToTrustDevice.credentials
        // The JSON is percent-encoded so characters such as '&', '#' or '%' stay inside the query value
        val route = "btv-internal://app.example/trust-device?credentials=" +
            Uri.encode(Json.encodeToString(credentials))
        navController.navigate(
            route = route
        )
    }

    override fun track(): TrackableScreen {
        return toTrackableScreen()
    }

    companion object : RouteDirectionWithArgument<Credentials> {

        override fun direction(
            navGraphBuilder: NavGraphBuilder
        ) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(CREDENTIALS) { type = NavType.StringType }
                )
            ) {
                // The arguments Bundle may be null, and argument handles that case by falling to
                // missingParameterError.
                TrustScreen(argument(it.arguments))
            }
        }

        /**
         * Navigation fills {credentials} from the query value and decodes the percent-encoding.
         * The scheme, host and path must stay identical to the string built in navigate, or the
         * route will not match.
         */
        override val directionRoute: String =
            "btv-internal://app.example/trust-device?credentials={credentials}"

        override fun argument(
            bundle: Bundle?
        ): Credentials {
            // A null bundle and a missing key both give null. A string that is not valid
            // Credentials JSON makes decodeFromString throw a SerializationException.
            val credentials = bundle?.getString(CREDENTIALS)
            return if (credentials == null) {
                missingParameterError(CREDENTIALS)
            } else {
                Json.decodeFromString<Credentials>(string = credentials)
            }
        }

        /**
         * This key is shared by the navArgument declaration and the bundle lookup, and it must
         * equal the placeholder name in directionRoute.
         */
        private const val CREDENTIALS = "credentials"
    }
}
