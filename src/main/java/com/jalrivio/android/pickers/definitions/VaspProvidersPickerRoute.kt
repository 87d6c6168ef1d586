/*
 * Routes the two VASP provider picker commands: one opens a bottom-sheet picker and the other
 * returns the picked provider to the screen below it. To open the picker, navigate serializes the
 * argument to JSON, URI-encodes it and substitutes it into the route's query placeholder. The
 * companion registers that route as a material3 bottom sheet, and its content decodes the argument
 * from the entry's bundle and passes its vaspProvider to VaspProviderPicker. To return a choice,
 * navigate writes JSON under a fixed key into the previous entry's saved state and then pops.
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
import com.jalrivio.shared.domain.navigation.pickers.GoToVaspProviderPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToVaspProviderPickerResult
import com.jalrivio.shared.domain.navigation.pickers.VaspProviderPickerArgument
import kotlinx.serialization.json.Json

class VaspProvidersPickerRoute : Route {

    /**
     * Only these two command types reach the branches in navigate. Its when has no else branch, so
     * any other command that gets there does nothing.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToVaspProviderPicker || navigationCommand is GoToVaspProviderPickerResult

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToVaspProviderPicker -> {
                val vaspProviderPickerArgument = navigationCommand.argument
                val encodedVaspProvider = Json.encodeToString(VaspProviderPickerArgument.serializer(), vaspProviderPickerArgument)
                // The URI-encoded JSON replaces the placeholder, so the route carries the whole
                // argument, and argument() decodes it back under the same name.
                val finalDirectRoute = directionRoute.replace("{$ARGUMENT}", Uri.encode(encodedVaspProvider))
                // The route is matched against the pattern registered in direction, whose
                // {selectedVaspProvider} argument is a string.
                navController.navigate(finalDirectRoute)
            }
            is GoToVaspProviderPickerResult -> {
                // Hand the selection back to the screen that opened the picker
                navController.previousBackStackEntry?.savedStateHandle?.set("result-handle-selected-vasp-provider",
                    value = Json.encodeToString(VaspProviderPickerArgument.serializer(), navigationCommand.vaspProviderPickerArgument)
                )
                // The saved-state write happens first, while previousBackStackEntry is still the
                // opener. If there is no previous entry, only the pop runs.
                navController.popBackStack()
            }
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<VaspProviderPickerArgument> {

        // A single name serves as the route placeholder, the navArgument name and the bundle key.
        // Changing it in one place keeps all three in step.
        private const val ARGUMENT = "selectedVaspProvider"
        override val directionRoute: String = "btv-internal://jalrivio.com/vasp-provider-picker?argument={$ARGUMENT}"

        // The content lambda decodes the argument from each back-stack entry's bundle. A missing
        // argument therefore fails there, when the sheet is composed.
        override fun direction(navGraphBuilder: NavGraphBuilder) =
            navGraphBuilder.material3BottomSheet(
                route = directionRoute,
                arguments = listOf(navArgument(ARGUMENT) { type = NavType.StringType }),
                content = { backStackEntry -> VaspProviderPicker(argument(backStackEntry.arguments).vaspProvider) }
            )

        // A null bundle or an absent key ends in missingParameterError. Malformed JSON makes
        // decodeFromString throw.
        override fun argument(bundle: Bundle?): VaspProviderPickerArgument =
            bundle?.getString(ARGUMENT)?.let { Json.decodeFromString(VaspProviderPickerArgument.serializer(), it) }
                ?: missingParameterError(ARGUMENT)
    }
}
