/*
 * Serializable owner record of a trade listing, with snake_case fields and nullable trader badges.
 */
package com.jalrivio.shared.features.listings.data

import kotlinx.serialization.Serializable

@Serializable
data class TradeListingOwnerRaw(
    val name: String,
    val rating: Float,
    val last_seen: String,
    val url: String,
    val id: String,
    val trader_badges: TraderBadgeRaw?
)
