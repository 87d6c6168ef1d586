/*
 * Registers the trades screen in the navigation graph and decodes its optional JSON query argument
 * into a TradesInput. The companion object supplies the route template, the decoding and the graph
 * entry. The instance only reports the screen for analytics.
 */
package com.jalrivio.android.trade.trades

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.trades.TradesInput
import kotlinx.serialization.json.Json

class TradesRoute : Route {

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand
    ) {
        // No op
    }

    override fun track(): TrackableScreen {
        return toTrackableScreen()
    }

    /**
     * This always returns false, so this route never claims a NavigationCommand.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return false
    }

    companion object : RouteDirectionWithArgument<TradesInput> {

        private const val TRADES_INPUT = "input"

        override val directionRoute: String = "btv-internal://jalrivio.com/home/trades?${TRADES_INPUT}={$TRADES_INPUT}"

        /**
         * A null bundle or missing key yields TradesInput(). A string that doesn't decode throws
         * SerializationException instead.
         */
        override fun argument(bundle: Bundle?): TradesInput {
            return bundle?.getString(TRADES_INPUT)?.let {
                Json.decodeFromString<TradesInput>(it)
            } ?: TradesInput()
        }

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(TRADES_INPUT) {
                        type = NavType.StringType
                        // This is nullable so the query can be omitted, matching argument's
                        // fallback.
                        nullable = true
                    }
                ),
                content = ComposableSingletonsTradesRoute.tradesDestination,
            )
        }
    }
}
