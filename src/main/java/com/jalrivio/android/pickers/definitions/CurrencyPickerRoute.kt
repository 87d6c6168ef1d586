package com.jalrivio.android.pickers.definitions

import android.os.Bundle
import androidx.camera.camera2.pipe.compat.a_2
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
import sd.zc_2
import app.navigation.c0_2
import app.navigation.q_2

class CurrencyPickerRoute : Route {

    companion object : RouteDirectionWithArgument<CurrencyPickerArgument> {
        /**
         * The {selectedCurrency} placeholder must match ARGUMENT. The text before "=" must match
         * the prefix used in navigate, or the opened route will not reach this destination.
         */
        override val directionRoute = "app-internal://routes.example/currencies-picker?selected={selectedCurrency}"
        private const val ARGUMENT = "selectedCurrency"

        override fun direction(navGraphBuilder: c0_2) {
            navGraphBuilder.material3BottomSheet(
                route = directionRoute,
                arguments = listOf(
                    // Declares the route argument that carries the encoded selection
                    zc_2.a(ARGUMENT) {
                        b()
                    }
                ),
                content = { it.renderCurrencyPickerRoute() },
            )
        }

        /**
         * A null bundle or a missing key ends in missingParameterError. A string that is not valid
         * JSON for CurrencyPickerArgument makes decoding throw.
         */
        override fun argument(bundle: Bundle?): CurrencyPickerArgument {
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
        navController: q_2,
        navigationCommand: NavigationCommand
    ) {
        // Only the two commands accepted by canRoute are handled. Any other command falls through
        // with no effect.
        if (navigationCommand is GoToCurrencyPicker) {
            // Opens the picker with the argument encoded as JSON into the route
            a_2.E(
                "app-internal://routes.example/currencies-picker?selected=",
                Json.encodeToString(
                    serializer(),
                    navigationCommand.argument
                ),
                navController,
                null,
                6
            )
        } else if (navigationCommand is GoToCurrencyPickerResult) {
            // The result is written only when c() returns non-null, but f() below always runs, so
            // the picker closes even if the result had nowhere to go.
            navController.c()?.also {
                // The selection is stored as JSON under a fixed key. Reading it back needs the
                // same key text and CurrencyPickerArgument's serializer.
                it.a().c(
                    "result-handle-selected-currency",
                    Json.encodeToString(serializer(), navigationCommand.argument)
                )
            }
            navController.f()
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
