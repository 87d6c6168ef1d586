/*
 * Models a decoded listings response whose listings are required, while popular data and
 * pagination may be null.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

/**
 * Decoding fails if the listings key is missing, since that property is non-null and has no
 * default.
 */
@Serializable
data class ListingsRaw(
    val listings: List<ListingRaw>,
    val popular_listings: List<PopularListingRaw>?,
    val popular_country: String?,
    val popular_currency: String?,
    val pagination: PaginationRaw?
) : JalriVioResponseRaw()
