/*
 * Serializable fee payload; toFee copies its id, title and message positionally into a domain Fee.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.listings.Fee
import kotlinx.serialization.Serializable

@Serializable
data class FeeRaw(
    val id: String,
    val title: String,
    val message: String
) {
    fun toFee() = Fee(id, title, message)
}
