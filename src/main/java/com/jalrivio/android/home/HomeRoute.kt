/*
 * Turns the two home navigation commands into navigation calls and registers the home composable
 * under a single route template. When no home entry is found in the back stack, navigate builds a
 * concrete URL with toRoute, from HomeRouteKt, and clears the stack. Otherwise it reuses that
 * entry and passes the new destination as JSON through its savedStateHandle instead of through the
 * URL. The companion owns the template, declares its arguments and, in argument, turns a bundle
 * back into a HomeDestination, so the URLs from toRoute must use the same query names as the
 * template.
 */
package com.jalrivio.android.home

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.clearBackStack
import com.jalrivio.android.navigation.findRoute
import com.jalrivio.android.navigation.hasRouteInBackStack
import com.jalrivio.android.navigation.isActive
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.trade.trades.TradesRoute
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.home.GoToHome
import com.jalrivio.shared.domain.navigation.home.GoToLoggedIn
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.PaymentMethod
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class HomeRoute : Route {
    /**
     * Only these two commands reach navigate. The else branch there covers any other command and
     * does nothing.
     */
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToLoggedIn || navigationCommand is GoToHome

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand
    ) {
        when (navigationCommand) {
            is GoToHome -> {
                // With no home entry, the destination travels in the URL. With one, the entry is
                // kept and the destination is delivered through its saved state.
                val inBackStack = navController.hasRouteInBackStack(directionRoute)
                if (!inBackStack) {
                    navController.navigate(navigationCommand.destination.toRoute()) {
                        clearBackStack(navController)
                    }
                } else {
                    val isActive = navController.isActive(Companion)
                    // If the existing home entry is not the active one, it is navigated to before
                    // its saved state is written, so the result lands on the entry being shown.
                    if (!isActive) navController.navigate(directionRoute)
                    changeHomeDestinationTo(navController, navigationCommand.destination)
                }
            }

            is GoToLoggedIn -> {
                // A login coming from verify only pops one entry back. Every other login starts
                // over at the default Listings with a cleared stack.
                if (navigationCommand.fromVerify) navController.popBackStack()
                else {
                    navController.navigate(HomeDestination.Listings().toRoute()) {
                        clearBackStack(navController)
                    }
                }
            }

            else -> Unit
        }
    }

    private fun changeHomeDestinationTo(
        navController: NavController,
        destination: HomeDestination
    ) {
        // If findRoute returns null, the safe calls skip the write and the destination is silently
        // dropped. The value is a JSON string, so whatever reads this key must decode it as a
        // HomeDestination.
        navController.findRoute(directionRoute)?.savedStateHandle?.set(
            key = "result-handle-home-destination",
            value = Json.encodeToString(destination)
        )
    }

    /**
     * Returning null means this route reports no screen for tracking.
     */
    override fun track(): TrackableScreen? = null

    companion object : RouteDirectionWithArgument<HomeDestination> {
        private const val SCREEN = "screen"
        private const val LISTING_TYPE = "type"
        private const val CRYPTO = "crypto"
        private const val PAYMENT = "payment"
        private const val INPUT = "input"

        /**
         * These are plain words with no pattern syntax; with contains they match anywhere in the
         * screen value.
         */
        private val offersRegex = Regex("offers")
        private val walletRegex = Regex("wallet")
        private val tradesRegex = Regex("trades")
        private val accountRegex = Regex("account")
        private val swapRegex = Regex("swap")

        /**
         * The query names differ from the argument names. For example, "listing-type=SELL" fills
         * the argument "type", and "payment-method" fills "payment".
         */
        override val directionRoute =
            "btv-internal://jalrivio.com/home/{$SCREEN}?listing-type={$LISTING_TYPE}" +
                "&crypto={$CRYPTO}" +
                "&payment-method={$PAYMENT}" +
                "&input={$INPUT}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            // Only SCREEN and LISTING_TYPE have non-null defaults, "listings" and "BUY". A URL
            // such as ".../home/offers" therefore still carries type "BUY" and null crypto,
            // payment and input.
            navGraphBuilder.composable(directionRoute, listOf(
                navArgument(SCREEN) {
                    type = NavType.StringType
                    defaultValue = "listings"
                    nullable = true
                },
                navArgument(LISTING_TYPE) {
                    type = NavType.StringType
                    defaultValue = "BUY"
                    nullable = true
                },
                navArgument(CRYPTO) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
                navArgument(PAYMENT) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
                navArgument(INPUT) {
                    type = NavType.StringType
                    defaultValue = null
                    nullable = true
                },
            )) { backStackEntry -> HomeScreen(backStackEntry) }
        }

        override fun argument(bundle: Bundle?): HomeDestination {
            // Crypto and payment arrive as JSON text. Decoding malformed text throws a
            // serialization exception rather than returning null.
            val type = ListingType.fromString(bundle?.getString(LISTING_TYPE))
            val crypto: Crypto? =
                bundle?.getString(CRYPTO)?.let { Json.decodeFromString<Crypto>(it) }
            val paymentMethod: PaymentMethod? =
                bundle?.getString(PAYMENT)?.let { Json.decodeFromString<PaymentMethod>(it) }
            // The "listings" default normally fills SCREEN, so the error branch runs only when the
            // bundle itself is null or lacks the key.
            val screen = bundle?.getString(SCREEN) ?: missingParameterError(SCREEN)

            // Matching is by substring and the first hit wins, so "my-wallet" gives Wallet. Any
            // unmatched screen, "listings" included, gives Listings. Only Wallet keeps the crypto,
            // and Trades reads its input as TradesRoute does, from the same "input" parameter.
            return when {
                screen.contains(walletRegex) ->
                    HomeDestination.Wallet(crypto)
                screen.contains(offersRegex) ->
                    HomeDestination.Offers
                screen.contains(tradesRegex) ->
                    HomeDestination.Trades(TradesRoute.argument(bundle))
                screen.contains(accountRegex) ->
                    HomeDestination.Account
                screen.contains(swapRegex) ->
                    HomeDestination.Swap
                else -> HomeDestination.Listings(type, crypto, paymentMethod)
            }
        }
    }
}
