/*
 * Shows a currency picker as a bottom sheet and moves both its input and its result as JSON
 * strings. The companion registers the destination with one string argument and decodes that
 * string from the bundle. The instance handles the open and result commands. Opening puts the
 * URI-encoded JSON into the "selected" query. A result is written to the previous entry's saved
 * state before the sheet is popped. The graph must contain this destination, through direction,
 * before an open command can navigate to it.
 */
package com.jalrivio.android.pickers.definitions

import android.net.Uri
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
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCurrencyPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToCurrencyPickerResult
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class CurrencyPickerRoute : Route {

    companion object : RouteDirectionWithArgument<CurrencyPickerArgument> {
        /**
         * The query key is "selected" while the placeholder is {selectedCurrency}, and the
         * placeholder name is the bundle key. ARGUMENT has to stay equal to it.
         */
        override val directionRoute = "app-internal://routes.example/currencies-picker?selected={selectedCurrency}"
        private const val ARGUMENT = "selectedCurrency"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.material3BottomSheet(
                route = directionRoute,
                arguments = listOf(
                    // Declares the route argument that carries the encoded selection
                    navArgument(ARGUMENT) {
                        type = NavType.StringType
                    }
                ),
                content = { it.renderCurrencyPickerRoute() },
            )
        }

        override fun argument(bundle: Bundle?): CurrencyPickerArgument {
            // A null bundle or an absent key falls to missingParameterError. Malformed JSON throws
            // from decodeFromString instead.
            return bundle?.getString(ARGUMENT)
                ?.let { Json.decodeFromString(serializer<CurrencyPickerArgument>(), it) }
                ?: missingParameterError(ARGUMENT)
        }
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToCurrencyPicker ||
                navigationCommand is GoToCurrencyPickerResult
    }

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand
    ) {
        // The hard-coded prefix must match directionRoute up to the placeholder. Without
        // Uri.encode, characters such as quotes, braces or ampersands in the JSON would break the
        // query.
        if (navigationCommand is GoToCurrencyPicker) {
            // Opens the picker with the argument encoded as JSON into the route
            navController.navigate(
                "app-internal://routes.example/currencies-picker?selected=" +
                    Uri.encode(Json.encodeToString(serializer(), navigationCommand.argument))
            )
        } else if (navigationCommand is GoToCurrencyPickerResult) {
            // The result is written only when there is a previous entry, but popBackStack() below
            // always runs, so the picker closes even if the result had nowhere to go.
            navController.previousBackStackEntry?.also {
                // The reading screen must look up this exact key and decode the JSON string it
                // finds there.
                it.savedStateHandle.set(
                    "result-handle-selected-currency",
                    Json.encodeToString(serializer(), navigationCommand.argument)
                )
            }
            navController.popBackStack()
        }
    }

    /**
     * Tracking uses the companion converted by toTrackableScreen rather than this route instance.
     */
    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
