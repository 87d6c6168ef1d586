/*
 * Handles both directions of navigation for the payment-method picker. Opening the picker
 * serialises the argument to JSON and URI-encodes it into a query parameter. Returning a result
 * writes JSON into the previous back stack entry's saved state, then pops the picker. The
 * companion registers the bottom-sheet destination under a template whose placeholder matches
 * ARGUMENT, and argument() decodes that same JSON back.
 */
package com.jalrivio.android.pickers.definitions

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.material3BottomSheet
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.pickers.GoToPaymentMethodPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToPaymentMethodPickerResult
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PaymentMethodPickerRoute: Route {

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToPaymentMethodPicker -> {
                // The argument is JSON-encoded here and decoded by argument() in the companion, so
                // both sides must use the same serializable type.
                val selectedPayment = Json.encodeToString(navigationCommand.argument)
                // Uri.encode is needed because raw JSON contains quotes, braces and other
                // characters that would break the query string.
                navController.navigate("btv-internal://app.example/payment-methods-picker?selected=${Uri.encode(selectedPayment)}")
            }
            is GoToPaymentMethodPickerResult -> {
                // The result must be written before popBackStack, because previousBackStackEntry
                // refers to a different entry once the picker is popped. If there is no previous
                // entry, the result is dropped but the pop still happens.
                navController.previousBackStackEntry?.apply {
                    savedStateHandle.set(
                        key = "result-handle-selected-payment-method",
                        value = Json.encodeToString(navigationCommand.argument)
                    )
                }
                navController.popBackStack()
            }
        }
    }

    /**
     * These are the only two commands navigate handles; its when has no else branch.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToPaymentMethodPicker || navigationCommand is GoToPaymentMethodPickerResult

    override fun track(): TrackableScreen = toTrackableScreen()

    companion object : RouteDirectionWithArgument<PaymentMethodPickerArgument> {

        override val directionRoute: String = "btv-internal://app.example/payment-methods-picker?selected={selectedPayment}"
        // Must equal the placeholder name inside directionRoute, or argument() will not find the
        // value in the bundle.
        private const val ARGUMENT = "selectedPayment"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.material3BottomSheet(
                route = directionRoute,
                arguments = listOf(
                    navArgument(ARGUMENT) {
                        nullable = false
                    }
                ),
                content = { navBackStackEntry -> navBackStackEntry.renderPaymentMethodPickerRoute() }
            )
        }

        override fun argument(bundle: Bundle?): PaymentMethodPickerArgument {
            // A null bundle or a missing key falls through to missingParameterError.
            val argument = bundle?.getString(ARGUMENT) ?: missingParameterError(ARGUMENT)
            // Malformed JSON makes decodeFromString throw a SerializationException.
            return Json.decodeFromString(argument)
        }
    }
}
