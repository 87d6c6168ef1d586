/*
 * Routes the two trade-state picker commands: one opens a bottom-sheet picker and the other
 * returns the user's choice to the screen below it. To open the picker, navigate serializes the
 * command's argument to JSON, puts it into the route's query placeholder and navigates there. The
 * companion registers that same route as a material3 bottom sheet, and its content decodes the
 * argument from the entry's bundle and passes the tradeState to TradeStatePicker. To return a
 * choice, navigate writes JSON under a fixed key into the previous entry's saved state and then
 * pops.
 */
package com.jalrivio.android.pickers.definitions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.material3BottomSheet
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.pickers.GoToTradeStatePicker
import com.jalrivio.shared.domain.navigation.pickers.GoToTradeStatePickerResult
import com.jalrivio.shared.domain.navigation.pickers.TradeStatePickerArgument
import kotlinx.serialization.json.Json

class TradeStatePickerRoute : Route {

    /**
     * Only these two command types reach the branches in navigate. Its when has no else branch, so
     * any other command that gets there does nothing.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
            navigationCommand is GoToTradeStatePicker || navigationCommand is GoToTradeStatePickerResult

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToTradeStatePicker -> {
                val tradeStatePickerArgument = navigationCommand.argument
                val encodedTradeState = Json.encodeToString(TradeStatePickerArgument.serializer(), tradeStatePickerArgument)
                // The whole "{selectedTradeState}" token is swapped for the JSON text. The token,
                // the navArgument name and the bundle key read in argument() all come from
                // ARGUMENT, so they stay in step.
                val finalDirectRoute = directionRoute.replace("{$ARGUMENT}", encodedTradeState)
                navController.navigate(finalDirectRoute)
            }
            is GoToTradeStatePickerResult -> {
                // Hand the selection back to the screen that opened the picker
                navController.previousBackStackEntry?.savedStateHandle?.set("result-handle-selected-trade-state",
                    value = Json.encodeToString(TradeStatePickerArgument.serializer(), navigationCommand.argument)
                )
                // The value is set before popping, while the picker is still on top, so
                // previousBackStackEntry is the opener. If there is no previous entry, the safe
                // calls skip the write and only the pop runs.
                navController.popBackStack()
            }
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<TradeStatePickerArgument> {

        private const val ARGUMENT = "selectedTradeState"
        override val directionRoute: String = "btv-internal://jalrivio.com/trade-state-picker?argument={$ARGUMENT}"

        override fun direction(navGraphBuilder: NavGraphBuilder) =
            navGraphBuilder.material3BottomSheet(
                route = directionRoute,
                arguments = listOf(navArgument(ARGUMENT) { type = NavType.StringType }),
                content = { backStackEntry -> TradeStatePicker(argument(backStackEntry.arguments).tradeState) }
            )

        // This returns the decoded argument. A null bundle or a missing key ends in
        // missingParameterError. Malformed JSON makes decodeFromString throw instead.
        override fun argument(bundle: Bundle?): TradeStatePickerArgument =
            bundle?.getString(ARGUMENT)?.let { Json.decodeFromString(TradeStatePickerArgument.serializer(), it) }
                ?: missingParameterError(ARGUMENT)
    }
}
