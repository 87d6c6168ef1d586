/*
 * Links the GoToSwap navigation command to the swap screen and carries an optional Balance as a
 * JSON string in a query parameter. navigate writes the encoded balance into the route template
 * and passes the result to the NavController. direction registers the same template, and argument
 * decodes the string back before SwapScreen is built. Both sides rely on the same key and the
 * default Json settings, so a change to one must be made to the other.
 */
package com.jalrivio.android.swap

import android.os.Bundle
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.trade.SwapScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.wallet.GoToSwap
import com.jalrivio.shared.domain.wallet.Balance
import kotlinx.serialization.json.Json
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class SwapRoute : Route {
    companion object : RouteDirection {
        override val directionRoute: String
            get() = "btv-internal://jalrivio.com/home/swap?$BALANCE={$BALANCE}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                directionRoute,
                arguments = listOf(
                    navArgument(BALANCE) {
                        type = NavType.StringType
                        // A nullable argument with a null default lets the route open without a
                        // balance; argument then returns null.
                        nullable = true
                        defaultValue = null
                    }
                ),
            ) {
                SwapScreen(it, argument(it.arguments))
            }
        }

        fun argument(bundle: Bundle?): Balance? {
            // A missing bundle or key gives null, but a string that is not valid Balance JSON
            // makes decodeFromString throw.
            bundle?.getString(BALANCE)?.let { balance ->
                return Json.decodeFromString<Balance>(balance)
            }
            return null
        }

        private const val BALANCE = "balance"
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToSwap
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // Assumes canRoute has already accepted the command; any other command type throws
        // ClassCastException here.
        val direction = (navigationCommand as GoToSwap).let {
            directionRoute.replace(
                "{$BALANCE}",
                Json.encodeToString(it.balance),
            )
        }

        navController.navigate(direction)
    }

    override fun track(): TrackableScreen {
        return toTrackableScreen()
    }
}
