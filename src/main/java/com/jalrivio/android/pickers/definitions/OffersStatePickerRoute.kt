/*
 * Opens an offers-state picker as a bottom sheet and passes the chosen state back to the screen
 * that opened it. To open the picker, navigate() puts the argument, serialized as JSON, into the
 * route's `argument` query parameter. When the destination is built, the companion's argument()
 * reads that string from the Bundle and decodes it. The result command stores its value as JSON in
 * the previous entry's savedStateHandle under its own key, then pops the picker.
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
import com.jalrivio.shared.domain.navigation.pickers.GoToOffersStatePicker
import com.jalrivio.shared.domain.navigation.pickers.GoToOffersStatePickerResult
import com.jalrivio.shared.domain.navigation.pickers.OffersStatePickerArgument
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class OffersStatePickerRoute : Route {

    companion object : RouteDirectionWithArgument<OffersStatePickerArgument> {
        private const val ARGUMENT = "selectedOfferState"

        /**
         * The `{selectedOfferState}` placeholder has to match ARGUMENT and the navArgument name so
         * that the value reaches the Bundle under that key.
         */
        override val directionRoute: String =
            "app-internal://routes.example/offer-state-picker?argument={selectedOfferState}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.material3BottomSheet(
                directionRoute,
                listOf(navArgument("selectedOfferState") { type = NavType.StringType })
            ) {
                it.renderOffersStatePickerRoute()
            }
        }

        /**
         * Decoding here reverses the encodeToString in navigate(); a null bundle or an absent key
         * ends in missingParameterError.
         */
        override fun argument(bundle: Bundle?): OffersStatePickerArgument =
            bundle?.getString(ARGUMENT)?.let { navStringType ->
                Json.decodeFromString<OffersStatePickerArgument>(navStringType)
            } ?: missingParameterError(ARGUMENT)
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToOffersStatePicker || navigationCommand is GoToOffersStatePickerResult

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToOffersStatePicker -> {
                val argument = navigationCommand.argument
                // The JSON text becomes the `argument` query value, and argument() decodes it once
                // the destination opens.
                navController.navigate(
                    "app-internal://routes.example/offer-state-picker?argument=${Json.encodeToString(argument)}"
                )
            }

            is GoToOffersStatePickerResult -> {
                // Hand the selection back to the previous screen, then close the picker
                navController.previousBackStackEntry?.let { previousBackStack ->
                    previousBackStack.savedStateHandle["result-handle-selected-trade-state"] =
                        Json.encodeToString(navigationCommand.argument)
                }
                // The pop happens after the result is stored, so the earlier screen's
                // savedStateHandle already holds the value when that screen shows again.
                navController.popBackStack()
            }
        }
    }

    /**
     * Reports this route as a screen through the shared toTrackableScreen mapping.
     */
    override fun track(): TrackableScreen = toTrackableScreen()

}
