/*
 * Decoded nullable listing fields become a PopularPaymentMethod, passed positionally to its
 * constructor.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import kotlinx.serialization.Serializable

@Serializable
data class PopularListingRaw(
    val category: String?,
    val name: String?,
    val full_name: String?,
    val listing_count: Int?,
) {
    /**
     * Missing text fields become empty strings and a missing listing_count becomes 0, so no null
     * reaches the result.
     */
    fun toPopularPaymentMethod(): PopularPaymentMethod {
        return PopularPaymentMethod(
            category ?: "",
            name ?: "",
            full_name ?: "",
            listing_count ?: 0
        )
    }
}
