/*
 * Sends GoToWithdraw navigation commands to the withdraw screen and carries a Balance to it.
 * navigate serializes the balance with kotlinx JSON into the balance query argument. The companion
 * registers a matching destination pattern with a string argument. When that destination composes,
 * argument() decodes the string back into a Balance and passes it to WithdrawScreen.
 */
package com.jalrivio.android.wallet.withdraw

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
import com.jalrivio.shared.domain.navigation.wallet.GoToWithdraw
import com.jalrivio.shared.domain.wallet.Balance
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WithdrawRoute : Route {

    /**
     * Callers must check this before calling navigate, because navigate casts without checking.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToWithdraw
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // Any other command type throws a ClassCastException here.
        val goToWithdraw = navigationCommand as GoToWithdraw
        // The balance travels as a JSON-encoded query argument
        val encodedBalance = Json.encodeToString(goToWithdraw.balance)

        // The path and parameter name must match directionRoute, or no registered destination will
        // match.
        navController.navigate("app-internal://wallet.example/withdraw?$BALANCE=$encodedBalance")
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<Balance> {
        private const val BALANCE = "balance"
        // The {balance} placeholder takes the JSON string built in navigate.
        override val directionRoute: String = "app-internal://wallet.example/withdraw?$BALANCE={$BALANCE}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(navArgument(BALANCE) { type = NavType.StringType })
            ) {
                // The Balance is decoded again each time this destination's content composes.
                WithdrawScreen(it, argument(it.arguments))
            }
        }

        // If the bundle is null or the key is missing, this ends in missingParameterError.
        // Malformed JSON throws from decodeFromString instead.
        override fun argument(bundle: Bundle?): Balance {
            return bundle?.getString(BALANCE)?.let {
                Json.decodeFromString<Balance>(it)
            } ?: missingParameterError(BALANCE)
        }
    }
}
