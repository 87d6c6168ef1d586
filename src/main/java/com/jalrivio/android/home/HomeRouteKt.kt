/*
 * Builds the concrete home URL for each HomeDestination, matching the template declared in
 * HomeRoute. Only Listings, Wallet and Trades put query values in the URL; Offers, Account and
 * Swap give a bare path, so their arguments fall back to the template defaults.
 */
@file:JvmName("HomeRouteKt")

package com.jalrivio.android.home

import com.jalrivio.shared.domain.navigation.home.HomeDestination
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal fun HomeDestination.toRoute() = when(this) {
    is HomeDestination.Listings -> buildString {
        append("btv-internal://jalrivio.com/home/${"listings"}?listing-type=${listingType.name}")
        // Optional values are omitted when null rather than written empty. For example, Listings
        // of BUY with no crypto gives ".../home/listings?listing-type=BUY".
        crypto?.let { append("&crypto=${Json.encodeToString(it)}") }
        paymentMethod?.let { append("&payment-method=${Json.encodeToString(it)}") }
    }
    is HomeDestination.Wallet -> buildString {
        append("btv-internal://jalrivio.com/home/${"wallet"}")
        // This uses "?" because crypto is the first and only query value after the wallet path.
        crypto?.let { append("?crypto=${Json.encodeToString(it)}") }
    }
    is HomeDestination.Offers -> "btv-internal://jalrivio.com/home" + "/" + "offers"
    is HomeDestination.Trades -> buildString {
        append("btv-internal://jalrivio.com/home/trades?input=")
        // HomeRoute.argument hands the bundle to TradesRoute.argument, which reads this "input"
        // value back.
        append(Json.encodeToString(tradesInput))
    }
    is HomeDestination.Account -> "btv-internal://jalrivio.com/home" + "/" + "account"
    is HomeDestination.Swap -> "btv-internal://jalrivio.com/home" + "/" + "swap"
}
