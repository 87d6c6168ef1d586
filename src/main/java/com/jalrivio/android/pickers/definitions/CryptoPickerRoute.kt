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
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPicker
import com.jalrivio.shared.domain.navigation.pickers.GoToCryptoPickerResult
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import sd.zc_2
import app.navigation.c0_2
import app.navigation.q_2

class CryptoPickerRoute : Route {

    companion object : RouteDirectionWithArgument<CryptoPickerArgument> {
        /**
         * The {selectedCrypto} placeholder must match ARGUMENT. The text before "=" must match the
         * prefix used in navigate, or the opened route will not reach this destination.
         */
        override val directionRoute = "app-internal://routes.example/crypto-picker?argument={selectedCrypto}"
        private const val ARGUMENT = "selectedCrypto"

        override fun direction(navGraphBuilder: c0_2) {
            navGraphBuilder.material3BottomSheet(
                route = directionRoute,
                arguments = listOf(
                    // Declares the route argument that carries the encoded selection
                    zc_2.a(ARGUMENT) {
                        b()
                    }
                ),
                content = { it.renderCryptoPickerRoute() },
            )
        }

        /**
         * A null bundle or a missing key ends in missingParameterError. A string that is not valid
         * JSON for CryptoPickerArgument makes decoding throw.
         */
        override fun argument(bundle: Bundle?): CryptoPickerArgument {
            return bundle?.getString(ARGUMENT)
                ?.let { Json.decodeFromString(serializer<CryptoPickerArgument>(), it) }
                ?: missingParameterError(ARGUMENT)
        }
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToCryptoPicker ||
                navigationCommand is GoToCryptoPickerResult
    }

    override fun navigate(
        navController: q_2,
        navigationCommand: NavigationCommand
    ) {
        // Only the two commands accepted by canRoute are handled. Any other command falls through
        // with no effect.
        if (navigationCommand is GoToCryptoPicker) {
            // Opens the picker with the argument encoded as JSON into the route
            a_2.E(
                "app-internal://routes.example/crypto-picker?argument=",
                Json.encodeToString(
                    serializer(),
                    navigationCommand.argument
                ),
                navController,
                null,
                6
            )
        } else if (navigationCommand is GoToCryptoPickerResult) {
            // The result is written only when c() returns non-null, but f() below always runs, so
            // the picker closes even if the result had nowhere to go.
            navController.c()?.also {
                // The selection is stored as JSON under a fixed key. Reading it back needs the
                // same key text and CryptoPickerArgument's serializer.
                it.a().c(
                    "result-handle-selected-crypto",
                    Json.encodeToString(serializer(), navigationCommand.cryptoPickerArgument)
                )
            }
            navController.f()
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
