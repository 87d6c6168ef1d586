/*
 * Registers the listings destination in a Compose navigation graph under a route pattern with
 * three optional string arguments, and turns that destination's argument Bundle back into a
 * ListingsFiltersState. The Route instance ignores navigation commands, since canRoute returns
 * false and navigate does nothing, so reaching the screen goes through the companion's route
 * string. The companion's direction adds the composable and hands its back stack entry to
 * ListingsScreen. Its argument reads the same three keys, and crypto and payment method travel as
 * JSON strings decoded with kotlinx.serialization.
 */
package com.jalrivio.android.listings.listings

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ListingsRoute : Route {

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        //do nothing
    }

    /**
     * Because this returns false, no NavigationCommand is matched here.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean = false

    override fun track(): TrackableScreen = toTrackableScreen()

    companion object : RouteDirectionWithArgument<ListingsFiltersState> {

        // Each braced placeholder must equal an argument name declared below. The query key
        // payment-method fills the argument named payment_method.
        override val directionRoute: String =
            "btv-internal://jalrivio.com/home/listings?listing-type={listing-type}&crypto={crypto}&payment-method={payment_method}"

        override fun direction(navGraphBuilder: NavGraphBuilder) = with(navGraphBuilder) {
            composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(LISTING_TYPE) {
                        type = NavType.StringType
                        // The default is stored as the enum's string form, so argument() must be
                        // able to parse it back with ListingType.fromString.
                        defaultValue = ListingType.BUY.toString()
                        nullable = true
                    },
                    navArgument(CRYPTO) {
                        type = NavType.StringType
                        // With a null default, a missing crypto reaches argument() as an absent
                        // key and leads to no crypto filter.
                        defaultValue = null
                        nullable = true
                    },
                    navArgument(PAYMENT_METHOD) {
                        type = NavType.StringType
                        defaultValue = null
                        nullable = true
                    }
                )
            ) {
                ListingsScreen(it)
            }
        }

        // A null bundle gives BUY with no crypto and no payment method selected.
        override fun argument(bundle: Bundle?): ListingsFiltersState {

            // BUY is the fallback when the bundle or key is absent, or when fromString yields
            // null.
            val listingType = bundle?.getString(LISTING_TYPE)
                ?.let { ListingType.fromString(it) }
                ?:
                //default value
                ListingType.BUY

            // The value must be JSON for a serializable Crypto. Malformed input makes
            // decodeFromString throw, and nothing here catches it.
            val crypto = bundle?.getString(CRYPTO)?.let { cryptoJson ->
                Json.decodeFromString<Crypto>(cryptoJson)
            }

            val paymentMethod = bundle?.getString(PAYMENT_METHOD)?.let { paymentMethodJson ->
                Json.decodeFromString<PaymentMethod>(paymentMethodJson)
            }

            return ListingsFiltersState(
                listingType = listingType,
                selectedCrypto = crypto,
                selectedPaymentMethod = paymentMethod
            )
        }

        // These keys must match the placeholder names in directionRoute and the navArgument
        // declarations, or argument() will read nothing.
        private const val LISTING_TYPE = "listing-type"
        private const val CRYPTO = "crypto"
        private const val PAYMENT_METHOD = "payment_method"
    }
}
