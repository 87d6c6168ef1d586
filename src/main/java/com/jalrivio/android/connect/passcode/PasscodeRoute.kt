/*
 * Sends a GoToPasscode command to the passcode screen, carrying its PasscodeInput as a JSON string
 * in a URI query parameter. navigate encodes and escapes the input. The companion registers the
 * matching route pattern and decodes the same argument before it builds PasscodeScreen, so both
 * sides must share INPUT and the PasscodeInput serializer. A Verify input keeps the back stack,
 * and every other input clears it.
 */
package com.jalrivio.android.connect.passcode

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.clearBackStack
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput

import kotlinx.serialization.json.Json

class PasscodeRoute : Route {

    override fun canRoute(
        navigationCommand: NavigationCommand
    ): Boolean = navigationCommand is GoToPasscode

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand
    ) {
        // The cast throws for any other command, so navigate must only be called after canRoute
        // has returned true.
        val passcode = (navigationCommand as GoToPasscode)
        // Uri.encode escapes the JSON's quotes, braces, ampersands and similar characters, so the
        // whole object stays a single query value matching the {passcode-input} placeholder.
        val inputArgJson = Json.encodeToString(PasscodeInput.serializer(), passcode.input)
        navController.navigate(
            "btv-internal://wallet.example/passcode?$INPUT=${Uri.encode(inputArgJson)}"
        ) {
            // clearBackStack runs in the navigate options builder only when the input is not
            // Verify.
            if (passcode.input != PasscodeInput.Verify) {
                clearBackStack(navController)
            }
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<PasscodeInput> {
        private const val INPUT = "passcode-input"

        override val directionRoute: String =
            "btv-internal://wallet.example/passcode?$INPUT={$INPUT}"

        override fun direction(
            navGraphBuilder: NavGraphBuilder
        ) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(INPUT) {
                        // The argument is declared as a plain string, and argument turns it back
                        // into a PasscodeInput.
                        type = NavType.StringType
                    },
                )
            ) {
                PasscodeScreen(
                    input = argument(it.arguments)
                )
            }
        }

        // A null bundle or a missing key goes to missingParameterError. A string that is not valid
        // PasscodeInput JSON throws from decodeFromString instead.
        override fun argument(
            bundle: Bundle?
        ): PasscodeInput = bundle?.getString(INPUT)
            ?.let { Json.decodeFromString(PasscodeInput.serializer(), it) }
            ?: missingParameterError(INPUT)
    }
}
