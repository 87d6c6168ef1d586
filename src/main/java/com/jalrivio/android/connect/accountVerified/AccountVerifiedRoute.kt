/*
 * Carries Credentials through navigation as a JSON query parameter for the account-verified
 * screen. navigate serialises and URI-encodes the credentials from a GoToAccountVerified command
 * into a route string. The graph entry registered by direction matches that string and passes the
 * decoded Credentials to AccountVerifiedScreen. canRoute must be checked first, because navigate
 * casts the command without checking.
 */
package com.jalrivio.android.connect.accountVerified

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
import com.jalrivio.shared.domain.navigation.connect.GoToAccountVerified
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AccountVerifiedRoute : Route {

    companion object : RouteDirectionWithArgument<Credentials> {
        const val CREDENTIALS = "credentials"

        /**
         * The {credentials} placeholder is filled from the query string, and navigate builds the
         * same scheme, host and path, so the two strings must stay in step or the route will not
         * match.
         */
        override val directionRoute: String = "app-internal://wallet.example/account-verified?$CREDENTIALS={$CREDENTIALS}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(CREDENTIALS) {
                        type = NavType.StringType
                        nullable = false
                    }
                )
            ) { navBackStackEntry ->
                AccountVerifiedScreen(credentials = argument(navBackStackEntry.arguments))
            }
        }

        /**
         * A null bundle or a missing credentials key falls through to missingParameterError
         * instead of yielding null, and malformed JSON throws from decodeFromString.
         */
        override fun argument(bundle: Bundle?): Credentials =
            bundle?.getString(CREDENTIALS)?.let {
                Json.decodeFromString<Credentials>(it)
            } ?: missingParameterError(CREDENTIALS)
    }

    override fun track(): TrackableScreen? = Companion.toTrackableScreen()

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToAccountVerified
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        val credentials = (navigationCommand as GoToAccountVerified).credentials
        // Uri.encode escapes JSON characters such as &, = and # so that the whole object stays one
        // query value.
        navController.navigate("app-internal://wallet.example/account-verified?$CREDENTIALS=${Uri.encode(Json.encodeToString(credentials))}")
    }
}
