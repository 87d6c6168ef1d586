/*
 * Serializable listing direction: toString gives lowercase codes, while fromString matches enum
 * names in any case.
 */
package com.jalrivio.shared.domain.listings

import kotlinx.serialization.Serializable

@Serializable
enum class ListingType {
    BUY,
    SELL;

    override fun toString(): String {
        return when (this) {
            BUY -> "buy"
            SELL -> "sell"
        }
    }

    companion object {
        /**
         * Null or unmatched codes fall back to BUY, so "sell" gives SELL but "x" gives BUY.
         */
        fun fromString(code: String?): ListingType {
            return ListingType.values().find {
                it.name.equals(code, ignoreCase = true)
            } ?: BUY
        }
    }
}
