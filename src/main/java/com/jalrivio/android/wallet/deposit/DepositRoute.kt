/*
 * Sends a GoToDeposit command to the deposit screen by serialising its Crypto to JSON in a query
 * parameter, and registers the destination that reads it back. navigate builds the concrete URI,
 * while directionRoute holds the {crypto} placeholder that the graph matches. Both must share the
 * CRYPTO key and the Json format for argument to restore the value.
 */
package com.jalrivio.android.wallet.deposit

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
import com.jalrivio.shared.domain.navigation.wallet.GoToDeposit
import com.jalrivio.shared.domain.payments.Crypto
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class DepositRoute : Route {

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // The cast throws ClassCastException for any other command, so this depends on canRoute
        // having accepted it first.
        with(navigationCommand as GoToDeposit) {
            navController.navigate("btv-internal://wallet.example/deposit?$CRYPTO=" + Json.encodeToString(crypto))
        }
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToDeposit

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<Crypto> {

        private const val CRYPTO = "crypto"

        override val directionRoute: String = "btv-internal://wallet.example/deposit?$CRYPTO={$CRYPTO}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {

            val composableArguments = listOf(navArgument(CRYPTO) {
                // The value arrives as a raw JSON string; argument turns it back into a Crypto.
                type = NavType.StringType
            })

            navGraphBuilder.composable(directionRoute, arguments = composableArguments) {
                DepositScreen(argument(it.arguments))
            }
        }

        override fun argument(bundle: Bundle?): Crypto =
            bundle?.getString(CRYPTO)?.let { Json.decodeFromString<Crypto>(it) } ?: missingParameterError(CRYPTO)
    }
}
