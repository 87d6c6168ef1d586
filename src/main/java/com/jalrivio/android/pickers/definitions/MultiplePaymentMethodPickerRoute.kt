/*
 * Opens a payment-method picker as a bottom sheet and returns its selection to the screen that
 * opened it. To open the picker, navigate() serializes the argument to JSON, URI-encodes it and
 * puts it in the route's query string. When the destination is built, argument() reads that string
 * back from the Bundle and decodes it. To close the picker, the result is written as JSON into the
 * previous back stack entry's savedStateHandle under a fixed key, and the picker is then popped,
 * so the earlier screen can read the value when it is shown again.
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
import com.jalrivio.shared.domain.navigation.pickers.GoToMultiplePaymentMethodsArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToMultiplePaymentMethodsPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToMultiplePaymentMethodsResult
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MultiplePaymentMethodPickerRoute : Route {

    companion object : RouteDirectionWithArgument<GoToMultiplePaymentMethodsArgument> {
        private const val ARGUMENT = "selectedPayment"

        /**
         * The `{selectedPayment}` placeholder, the navArgument name and ARGUMENT must all match,
         * or the Bundle holds no value under ARGUMENT and argument() fails.
         */
        override val directionRoute: String =
            "app-internal://routes.example/multiple-payment-methods-picker?selected={selectedPayment}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.material3BottomSheet(
                directionRoute,
                listOf(navArgument("selectedPayment") { type = NavType.StringType })
            ) { it.renderMultiplePaymentMethodPickerRoute() }
        }

        /**
         * A null bundle or a missing key falls through to missingParameterError; malformed JSON
         * makes decodeFromString throw instead.
         */
        override fun argument(bundle: Bundle?): GoToMultiplePaymentMethodsArgument =
            bundle?.getString(ARGUMENT)?.let { Json.decodeFromString<GoToMultiplePaymentMethodsArgument>(it) }
                ?: missingParameterError(ARGUMENT)
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToMultiplePaymentMethodsPicker || navigationCommand is GoToMultiplePaymentMethodsResult

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToMultiplePaymentMethodsPicker -> {
                val argument = navigationCommand.argument
                // Uri.encode escapes the JSON's quotes, braces and other reserved characters, so
                // the whole object is read back as one query value.
                navController.navigate(
                    "app-internal://routes.example/multiple-payment-methods-picker?selected=${Uri.encode(Json.encodeToString(argument))}"
                )
            }

            is GoToMultiplePaymentMethodsResult -> {
                // Hand the selection back to the previous screen, then close the picker
                navController.previousBackStackEntry?.let { previousBackStack ->
                    previousBackStack.savedStateHandle["result-handle-selected-payment-method"] =
                        Json.encodeToString(navigationCommand.argument)
                }
                // Runs whether or not a previous entry exists; when none exists, the result is not
                // stored anywhere and the picker still closes.
                navController.popBackStack()
            }
        }
    }

    /**
     * Reports this route as a screen through the shared toTrackableScreen mapping.
     */
    override fun track(): TrackableScreen = toTrackableScreen()
}
