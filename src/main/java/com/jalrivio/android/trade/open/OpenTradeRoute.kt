/*
 * Sends GoToOpenTrade navigation commands to the open-trade destination, packing the trade id and
 * file to share into one JSON argument in the route's query. navigate builds that URL and compares
 * it with the current back stack entry. If an open-trade entry is already on top, no new entry is
 * pushed: a different trade is passed to that entry's saved state, and the same trade is only
 * logged. The companion registers the destination with a string argument, and argument decodes
 * that argument back for the screen content. navigate casts the command unchecked, so callers must
 * check canRoute first.
 */
package com.jalrivio.android.trade.open

import android.net.Uri
import android.os.Bundle
import com.jalrivio.android.extensions.toUri
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.trades.GoToOpenTrade
import com.jalrivio.shared.domain.trades.OpenTradeInput
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class OpenTradeRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToOpenTrade
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        navigationCommand as GoToOpenTrade
        val data = OpenTradeInput(
            tradeId = navigationCommand.tradeId,
            fileToShare = navigationCommand.fileToShare,
        )
        val json = Json.Default
        // Uri.encode escapes the JSON so that its quotes, braces, '&' and '=' cannot break the
        // query string.
        val url = "btv-internal://app.example/$PATH?$TRADE_INPUT=${Uri.encode(json.encodeToString(data))}"

        val currentUri = navController.currentBackStackEntry?.toUri()
        val newUri = Uri.parse(url)
        // Only paths are compared, so any open-trade entry on top matches, whatever its argument;
        // with no current entry the null path differs and normal navigation follows.
        if (currentUri?.path == newUri.path) {
            // The stored argument is read back as JSON text and decoded, so a malformed value
            // throws here.
            val currentDecodedJson = navController.currentBackStackEntry?.arguments?.getString(TRADE_INPUT)
            val currentDecodedData = currentDecodedJson?.let { jsonString ->
                json.decodeFromString<OpenTradeInput>(jsonString)
            }
            // An entry without the argument yields a null id and counts as a different trade; a
            // change in fileToShare alone counts as the same trade and is dropped.
            if (currentDecodedData?.tradeId != navigationCommand.tradeId) {
                // The full new input goes under the result key on the existing entry, and the
                // screen already shown stays in place instead of a second copy being stacked.
                navController.currentBackStackEntry?.let { entry ->
                    entry.savedStateHandle.set("result-handle-open-trade-change", json.encodeToString(data))
                }
            } else {
                val logger = Logger.withTag("BTV-ROUTER")
                val tag = logger.tag
                val severity = Severity.Info
                // The message is built and sent only when the configured minimum severity is Info
                // or lower.
                if (logger.config.minSeverity.compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Ignoring navigation command for $data, since it is the same with current")
                }
            }
            // Returning here keeps both branches from falling through to navigate.
            return
        }

        navController.navigate(url)
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<OpenTradeInput> {
        const val PATH = "open-trade"
        // A missing bundle or key goes to missingParameterError, while a present but malformed
        // value fails inside decodeFromString.
        override fun argument(bundle: Bundle?): OpenTradeInput =
            bundle?.getString(TRADE_INPUT)?.let { jsonValue ->
                val json = Json.Default
                json.decodeFromString<OpenTradeInput>(jsonValue)
            } ?: missingParameterError(TRADE_INPUT)

        private const val TRADE_INPUT = "trade-input"

        // The {trade-input} placeholder uses the same name that navigate writes into its query, so
        // the URLs it builds resolve to this destination.
        override val directionRoute: String
            get() = "btv-internal://app.example/$PATH?$TRADE_INPUT={$TRADE_INPUT}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            // The argument is declared as a plain string, and the shared content lambda turns it
            // back into OpenTradeInput through argument.
            navGraphBuilder.composable(
                directionRoute,
                listOf(navArgument(TRADE_INPUT) { type = NavType.StringType }),
                content = ComposableSingletonsOpenTradeRouteKt.openTradeScreenContent,
            )
        }
    }
}
