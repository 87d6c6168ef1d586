/*
 * Decoded nullable pagination fields become a PaginationModel, with zero replacing each missing
 * value.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.payments.PaginationModel
import kotlinx.serialization.Serializable

@Serializable
data class PaginationRaw(
    val per_page: Float?,
    val page: Int?,
    val totalListings: Int?,
) {
    /**
     * Float per_page is truncated toward zero by toInt, so 2.9 yields 2.
     */
    fun toPaginationModel(): PaginationModel {
        return PaginationModel(
            per_page?.toInt() ?: 0,
            page ?: 0,
            totalListings ?: 0
        )
    }
}
