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
import o8.e_2
import o8.i_2
import o8.j_2
import sd.be_2
import sd.zc_2
import app.navigation.c0_2
import app.navigation.q_2

class OpenTradeRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToOpenTrade
    }

    override fun navigate(navController: q_2, navigationCommand: NavigationCommand) {
        // Callers must check canRoute first; any other command type throws ClassCastException
        // here.
        navigationCommand as GoToOpenTrade
        val data = OpenTradeInput(
            tradeId = navigationCommand.tradeId,
            fileToShare = navigationCommand.fileToShare,
        )
        val json = Json.Default
        // The whole input travels as JSON in one query parameter, in the shape directionRoute
        // declares, and argument() decodes it back.
        val url = "btv-internal://app.example/$PATH?$TRADE_INPUT=${json.encodeToString(data)}"

        val currentUri = navController.b.g()?.toUri()
        val newUri = Uri.parse(url)
        // With no current entry, the null path never equals the new path, so navigation goes
        // ahead. On the same screen, no duplicate entry is pushed.
        if (currentUri?.path == newUri.path) {
            val currentDecodedJson = currentUri?.getQueryParameter(TRADE_INPUT)
            val currentDecodedData = currentDecodedJson?.let { jsonString ->
                json.decodeFromString<OpenTradeInput>(jsonString)
            }
            // A different trade is handed to the current entry under the result key, so the open
            // screen can switch without a new back stack entry.
            if (currentDecodedData?.tradeId != navigationCommand.tradeId) {
                navController.b.g()?.let { entry ->
                    entry.a().c("result-handle-open-trade-change", json.encodeToString(data))
                }
            } else {
                val logger = i_2.i.F("BTV-ROUTER")
                val tag = logger.e
                val severity = j_2.Info
                // Logs only when the logger's minimum severity is at or below Info.
                if ((logger.d as e_2).a.compareTo(severity) <= 0) {
                    logger.u(tag, "Ignoring navigation command for $data, since it is the same with current", null, severity)
                }
            }
            return
        }

        q_2.e(navController, url, null, 6)
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<OpenTradeInput> {
        const val PATH = "open-trade"
        // Throws through missingParameterError when the bundle or the key is absent. Malformed
        // JSON makes decodeFromString throw instead.
        override fun argument(bundle: Bundle?): OpenTradeInput =
            bundle?.getString(TRADE_INPUT)?.let { jsonValue ->
                val json = Json.Default
                json.decodeFromString<OpenTradeInput>(jsonValue)
            } ?: missingParameterError(TRADE_INPUT)

        private const val TRADE_INPUT = "trade-input"

        // Must stay in step with the URL built in navigate, or argument() finds no value.
        override val directionRoute: String
            get() = "btv-internal://app.example/$PATH?$TRADE_INPUT={$TRADE_INPUT}"

        override fun direction(navGraphBuilder: c0_2) {
            be_2.a(
                navGraphBuilder,
                directionRoute,
                listOf(zc_2.a(TRADE_INPUT) { it.b() }),
                ComposableSingletonsOpenTradeRouteKt.openTradeScreenContent,
                252,
            )
        }
    }
}
