/*
 * Connects the address scanner screen to navigation. The companion registers the destination,
 * whose crypto argument travels as JSON text in the route query, and decodes that text back for
 * AddressScannerScreen. navigate opens the scanner for GoToAddressScanner, and for
 * GoToAddressScannerResult it hands the scanned address to the previous screen and goes back.
 */
package com.jalrivio.android.scanner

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
import com.jalrivio.shared.domain.navigation.scanner.GoToAddressScanner
import com.jalrivio.shared.domain.navigation.scanner.GoToAddressScannerResult
import com.jalrivio.shared.domain.payments.Crypto
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AddressScannerRoute : Route {

    companion object : RouteDirectionWithArgument<Crypto> {
        private const val ARGUMENT_CRYPTO = "crypto"
        /**
         * The {crypto} placeholder pattern must keep the same prefix as the concrete route that
         * navigate builds by appending the JSON text.
         */
        override val directionRoute: String =
            "app-internal://app.example/address-scanner?$ARGUMENT_CRYPTO={$ARGUMENT_CRYPTO}"

        override fun direction(navGraphBuilder: NavGraphBuilder) =
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(navArgument(ARGUMENT_CRYPTO) {
                    type = NavType.StringType
                    nullable = false
                }),
                content = { entry ->
                    AddressScannerScreen(argument(entry.arguments))
                }
            )

        /**
         * A null bundle or an absent argument falls to missingParameterError, and text that is not
         * valid Crypto JSON makes the decoder throw.
         */
        override fun argument(bundle: Bundle?): Crypto =
            bundle?.getString(ARGUMENT_CRYPTO)?.let { Json.decodeFromString<Crypto>(it) }
                ?: missingParameterError(ARGUMENT_CRYPTO)
    }

    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToAddressScanner || navigationCommand is GoToAddressScannerResult

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToAddressScanner -> navController.navigate(
                "app-internal://app.example/address-scanner?$ARGUMENT_CRYPTO=" +
                    Json.encodeToString(navigationCommand.crypto)
            )
            is GoToAddressScannerResult -> {
                // The address is stored on the entry below the scanner before navigateUp, so that
                // screen can read it from its SavedStateHandle under this key once it is back on
                // top. With no previous entry the result is dropped, but navigateUp still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "result-handle-scanned-withdraw-address",
                    Json.encodeToString(navigationCommand.scannedAddress)
                )
                navController.navigateUp()
            }
            else -> Unit
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
