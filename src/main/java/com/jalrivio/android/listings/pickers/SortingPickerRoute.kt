/*
 * Shows a bottom-sheet picker for a sorting choice and returns the chosen value to the screen that
 * opened it. The companion object registers the sheet's route with one string argument that
 * carries a JSON-encoded SortingPickerArgument, and it renders SortingPicker with the decoded
 * sorting. GoToSortingPicker opens the sheet by appending JSON to the route prefix.
 * GoToSortingPickerResult writes JSON into the previous entry's saved state and then pops the
 * sheet. The encode and decode steps must use the same type for the round trip to work.
 */
package com.jalrivio.android.listings.pickers

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import android.os.Bundle
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.material3BottomSheet
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.pickers.GoToSortingPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToSortingPickerResult
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument
import kotlinx.serialization.json.Json

class SortingPickerRoute: Route {

    companion object: RouteDirectionWithArgument<SortingPickerArgument> {
        private const val ARGUMENT = "selectedSorting"

        /**
         * The {selectedSorting} placeholder binds the "selected" query value to ARGUMENT, which is
         * the key that argument reads.
         */
        override val directionRoute: String = "btv-internal://jalrivio.com/sorting-picker?selected={$ARGUMENT}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.material3BottomSheet(
                directionRoute,
                // Declares the route's single navigation argument
                listOf(navArgument(ARGUMENT) { type = NavType.StringType }),
            ) { backStackEntry ->
                SortingPicker(selectedSorting = argument(backStackEntry.arguments).sorting)
            }
        }

        /**
         * A null bundle or a missing key reaches missingParameterError; malformed JSON instead
         * makes decodeFromString throw.
         */
        override fun argument(bundle: Bundle?): SortingPickerArgument =
            bundle?.getString(ARGUMENT)?.let { Json.decodeFromString<SortingPickerArgument>(it) }
                ?: missingParameterError(ARGUMENT)
    }

    /**
     * Both the opening command and the result command are claimed by this route.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToSortingPicker || navigationCommand is GoToSortingPickerResult
    }

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        when (navigationCommand) {
            is GoToSortingPicker -> {
                val argument = navigationCommand.argument
                // Navigates to the route prefix followed by the encoded argument
                navController.navigate("btv-internal://jalrivio.com/sorting-picker?selected=" + Json.encodeToString(argument))
            }

            is GoToSortingPickerResult -> {
                // With no previous entry, the result is not stored, but popBackStack() still runs.
                val stateHandle = navController.previousBackStackEntry?.savedStateHandle
                // The value is stored as a JSON string under a fixed key, which the previous
                // screen must read and decode itself.
                stateHandle?.set(
                    key = "result-handle-selected-sorting",
                    value = Json.encodeToString(navigationCommand.argument)
                )

                // The result is written before the pop, so it is already in saved state when the
                // previous entry resumes.
                navController.popBackStack()
            }

            else -> {}
        }
    }

    /**
     * The tracked screen comes from the companion object's route definition.
     */
    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
