/*
 * Connects the virtual card settings screen to navigation by passing its argument object as JSON
 * in a URI query parameter. The companion registers the destination and decodes the argument from
 * the back-stack bundle. The instance accepts only `GoToVirtualCardSettings` commands and builds
 * the matching URI.
 */
package com.jalrivio.android.wallet.cardBalances.settings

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
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettings
import com.jalrivio.shared.domain.navigation.wallet.GoToVirtualCardSettingsArgument
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class VirtualCardSettingsRoute : Route {
    companion object : RouteDirectionWithArgument<GoToVirtualCardSettingsArgument> {
        /**
         * The same key names the nav argument, fills the route placeholder and is read from the
         * bundle, so all three must match.
         */
        private const val CARD_BALANCE_ARGUMENT = "argument"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(CARD_BALANCE_ARGUMENT) {
                        // A string type is used because the argument arrives as JSON text, not as
                        // a typed value.
                        type = NavType.StringType
                    }
                )
            ) { navBackStackEntry ->
                VirtualCardSettingsScreen(argument(navBackStackEntry.arguments))
            }
        }

        /**
         * The `{argument}` placeholder matches the query value that `navigate` fills in.
         */
        override val directionRoute: String =
            "app-internal://wallet.example/virtualCardSettings?$CARD_BALANCE_ARGUMENT={$CARD_BALANCE_ARGUMENT}"

        /**
         * If the bundle or key is missing, `missingParameterError` is called. If the text does not
         * match the serialized form of `GoToVirtualCardSettingsArgument`, `decodeFromString`
         * throws.
         */
        override fun argument(bundle: Bundle?): GoToVirtualCardSettingsArgument {
            val arg: String = bundle?.getString(CARD_BALANCE_ARGUMENT) ?:
                missingParameterError(CARD_BALANCE_ARGUMENT)

            return Json.decodeFromString<GoToVirtualCardSettingsArgument>(arg)
        }
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToVirtualCardSettings

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // This unchecked cast assumes `canRoute` returned true for the command. Any other command
        // type throws `ClassCastException`.
        val arg = navigationCommand as GoToVirtualCardSettings
        // `Uri.encode` escapes the JSON's braces, quotes and colons so they do not break the query
        // string, for example `{"id":1}` becomes `%7B%22id%22%3A1%7D`.
        val encodedArgument = Uri.encode(Json.encodeToString(arg.argument))
        navController.navigate(
            "app-internal://wallet.example/virtualCardSettings?$CARD_BALANCE_ARGUMENT=$encodedArgument"
        )
    }

    /**
     * Analytics tracking uses the companion's route description.
     */
    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
