/*
 * Routes a GoToChooseUsername command to the choose-username screen and carries the command's
 * email along as a query argument. canRoute picks the command, and navigate builds the concrete
 * route. The companion registers the matching destination and decodes the email before handing it
 * to ChooseUsernameScreen. navigate and argument must use the same JSON encoding, or the decode
 * fails.
 */
package com.jalrivio.android.connect.username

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
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToChooseUsername
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ChooseUsernameRoute : Route {
    override fun track(): TrackableScreen? = toTrackableScreen()

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToChooseUsername
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // Relies on canRoute having accepted this command, since any other command type makes the
        // cast throw.
        val email = (navigationCommand as GoToChooseUsername).email
        // The email travels JSON-encoded and is decoded again in argument()
        navController.navigate("btv-internal://app.example/choose-username?email=" + Uri.encode(Json.encodeToString(email)))
    }

    companion object : RouteDirectionWithArgument<String> {
        /**
         * The {email} placeholder must match EMAIl, the key used by both navArgument and
         * getString.
         */
        override val directionRoute = "btv-internal://app.example/choose-username?email={email}"
        private const val EMAIl = "email"

        override fun direction(
            navGraphBuilder: NavGraphBuilder
        ) {
            navGraphBuilder.composable(
                directionRoute,
                arguments = listOf(navArgument(EMAIl) { type = NavType.StringType }),
                content = {
                    ChooseUsernameScreen(
                        it,
                        argument(it.arguments),
                    )
                }
            )
        }

        override fun argument(bundle: Bundle?): String =
            bundle?.getString(EMAIl)?.let { Json.decodeFromString<String>(it) }
                ?: missingParameterError(EMAIl)
    }
}
