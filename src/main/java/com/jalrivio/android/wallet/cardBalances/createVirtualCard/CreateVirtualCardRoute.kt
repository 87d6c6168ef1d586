/*
 * Connects the create-virtual-card navigation commands to Compose Navigation. navigate encodes the
 * GoToCreateVirtualCard argument as JSON and puts it in the balances query of the route. direction
 * registers the matching pattern with a string argument, and argument decodes that string from the
 * back-stack bundle. Both sides must use the same key and Json setup, or decoding fails. A close
 * command just pops the back stack.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard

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
import com.jalrivio.shared.domain.navigation.wallet.GoToCloseCreateVirtualCard
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCard
import com.jalrivio.shared.domain.navigation.wallet.GoToCreateVirtualCardArgument
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CreateVirtualCardRoute : Route {
    /**
     * Accepts only the two command types that navigate handles and returns false for every other
     * command.
     */
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToCreateVirtualCard || navigationCommand is GoToCloseCreateVirtualCard

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToCloseCreateVirtualCard -> navController.popBackStack()
            is GoToCreateVirtualCard ->
                with(navigationCommand.argument) {
                    // The whole argument becomes one JSON string, and argument() in the companion
                    // decodes it with the same default Json.
                    val data = Json.encodeToString(this)
                    navController.navigate("app-internal://wallet.example/createVirtualCard?balances=$data")
                }

            else -> Unit
        }
    }

    override fun track(): TrackableScreen = toTrackableScreen()

    companion object : RouteDirectionWithArgument<GoToCreateVirtualCardArgument> {
        // The {balances} placeholder receives the JSON string built in navigate, and its name must
        // match BALANCES.
        override val directionRoute = "app-internal://wallet.example/createVirtualCard?balances={balances}"

        private const val BALANCES = "balances"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                directionRoute,
                listOf(
                    navArgument(BALANCES) { type = NavType.StringType }
                )
            ) {
                createRouteContent(it)
            }
        }

        override fun argument(bundle: Bundle?): GoToCreateVirtualCardArgument {
            // A null bundle or a missing key goes to missingParameterError instead of being
            // decoded.
            val data = bundle?.getString(BALANCES) ?: missingParameterError(BALANCES)
            return Json.decodeFromString(data)
        }
    }
}
