/*
 * Registers and drives the screen for loading or unloading money on a virtual card. The companion
 * object declares a route pattern with one query argument, adds a composable destination for it,
 * and rebuilds that argument from the back-stack entry's Bundle by decoding it from JSON.
 * Instances handle two navigation commands. The open command turns its argument into JSON,
 * URI-encodes it and navigates to the matching route string, and the close command pops the back
 * stack. Encoding in navigate and decoding in argument must use the same serializable type.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney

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
import com.jalrivio.shared.domain.navigation.wallet.GoToCloseLoadUnloadMoneyVirtualCard
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCard
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCardArgument
import kotlinx.serialization.json.Json

class VirtualCardLoadUnloadMoneyRoute: Route {
    companion object: RouteDirectionWithArgument<GoToLoadUnloadMoneyVirtualCardArgument> {
        private const val VIRTUAL_CARD = "virtualCard"

        /**
         * The braced placeholder lets Navigation fill the virtualCard argument from the query
         * parameter; navigate builds the same prefix by hand, so the two strings must stay in
         * sync.
         */
        private val routePattern = "app-internal://wallet.example/loadUnloadMoney?$VIRTUAL_CARD={$VIRTUAL_CARD}"

        override val directionRoute: String
            get() = routePattern

        // The virtual card argument travels as a JSON-encoded string.
        override fun argument(bundle: Bundle?): GoToLoadUnloadMoneyVirtualCardArgument {
            // A null bundle or a missing key falls through to missingParameterError, while
            // malformed JSON makes decodeFromString throw instead.
            return bundle?.getString(VIRTUAL_CARD)?.let { Json.decodeFromString<GoToLoadUnloadMoneyVirtualCardArgument>(it) } ?: missingParameterError(VIRTUAL_CARD)
        }

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            // StringType makes the query value arrive as a String in the entry's arguments,
            // matching the getString call in argument.
            navGraphBuilder.composable(directionRoute, arguments = listOf(
                navArgument(VIRTUAL_CARD) { type = NavType.StringType }
            )) {
                VirtualCardLoadUnloadMoneyScreen(it, argument(it.arguments))
            }
        }
    }

    override fun canRoute(navigationCommand: NavigationCommand) = navigationCommand is GoToLoadUnloadMoneyVirtualCard || navigationCommand is GoToCloseLoadUnloadMoneyVirtualCard

    override fun track(): TrackableScreen = toTrackableScreen()

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // Commands other than the two accepted by canRoute reach the else branch and do nothing.
        // On open, Uri.encode escapes the JSON's quotes, braces and any '&' or '=' so the text
        // stays one query value.
        when (navigationCommand) {
            is GoToCloseLoadUnloadMoneyVirtualCard -> navController.popBackStack()
            is GoToLoadUnloadMoneyVirtualCard -> navController.navigate("app-internal://wallet.example/loadUnloadMoney?$VIRTUAL_CARD=" + Uri.encode(Json.encodeToString(navigationCommand.argument)))
            else -> Unit
        }
    }
}
