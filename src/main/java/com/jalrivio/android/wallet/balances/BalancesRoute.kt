/*
 * Defines the wallet balances destination. Each instance answers Route queries: it tracks the
 * companion's screen and handles no navigation commands. The companion registers a composable at a
 * URI with an optional crypto query argument. It also decodes that argument back from the
 * destination's Bundle as JSON.
 */
package com.jalrivio.android.wallet.balances

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.payments.Crypto
import kotlinx.serialization.json.Json

class BalancesRoute : Route {

    /**
     * Every instance reports the companion's screen, so tracking does not depend on any
     * per-instance state.
     */
    override fun track(): TrackableScreen {
        return Companion.toTrackableScreen()
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // Intentionally does nothing; this route handles no navigation commands.
    }

    /**
     * Declining every command matches the empty navigate, so no command reaches this route.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return false
    }

    companion object : RouteDirection {
        /**
         * The {crypto} placeholder is bound to the CRYPTO argument declared in direction.
         */
        override val directionRoute = "btv-internal://jalrivio.com/home/wallet?crypto={crypto}"
        private const val CRYPTO = "crypto"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(
                        name = CRYPTO
                    ) {
                        // The argument is a nullable string with a null default, so the URI still
                        // matches without crypto, and argument then returns null.
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    }
                )
            ) {
                // The lambda receives the back stack entry, which is passed to WalletScreen
                // unchanged.
                WalletScreen(it)
            }
        }

        /**
         * A null bundle or a missing key yields null. A present string is parsed as JSON into
         * Crypto, and malformed JSON makes decodeFromString throw.
         */
        fun argument(bundle: Bundle?): Crypto? {
            return bundle?.getString(CRYPTO)
                ?.let { Json.decodeFromString<Crypto>(it) }
        }
    }

}
