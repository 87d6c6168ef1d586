/*
 * Defines the serializable sort orders for listings, helper lists of which orders to offer, and
 * the string value for each order.
 */
package com.jalrivio.shared.domain.listings

import kotlinx.serialization.Serializable

@Serializable
enum class Sorting {
    RECENT,
    MARGIN,
    CRYPTO,
    PAYMENT_METHOD,
    BEST,
    LIMITS;

    companion object {

        /**
         * BEST, the default, is left out here; it appears only in newFilters.
         */
        fun all() = listOf(
            RECENT,
            MARGIN,
            CRYPTO,
            PAYMENT_METHOD,
            LIMITS
        )

        val default = BEST

        fun newFilters() = listOf(
            BEST,
            MARGIN
        )

        fun sortingValue(sorting: Sorting): String = when (sorting) {
            BEST -> "best"
            RECENT -> "recent"
            // MARGIN maps to "cheapest"; every other value is its name in lower case.
            MARGIN -> "cheapest"
            CRYPTO -> "crypto"
            PAYMENT_METHOD -> "payment_method"
            LIMITS -> "limits"
        }
    }
}
