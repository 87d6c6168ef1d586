/*
 * Models home destinations as a serializable sealed hierarchy, with objects for argument-free
 * cases and data classes carrying optional filters, so a when over it is exhaustive.
 */
package com.jalrivio.shared.domain.navigation.home

import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.trades.TradesInput
import kotlinx.serialization.Serializable

@Serializable
sealed class HomeDestination {
    @Serializable
    object Swap : HomeDestination()

    @Serializable
    data class Wallet(
        val crypto: Crypto? = null,
    ) : HomeDestination()

    @Serializable
    object Account : HomeDestination()

    @Serializable
    object Offers : HomeDestination()

    /**
     * With defaults of BUY and no filters, Listings() needs no arguments.
     */
    @Serializable
    data class Listings(
        val listingType: ListingType = ListingType.BUY,
        val crypto: Crypto? = null,
        val paymentMethod: PaymentMethod? = null
    ) : HomeDestination()

    /**
     * Trades has no default, so a TradesInput is always required.
     */
    @Serializable
    data class Trades(
        val tradesInput: TradesInput
    ) : HomeDestination()
}
