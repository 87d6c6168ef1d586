/*
 * Holds serializable trader badge flags, any of which may be null, and converts them to the domain
 * TraderBadge with each missing flag read as false.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.payments.TraderBadge

import kotlinx.serialization.Serializable

@Serializable
data class TraderBadgeRaw(
    val proTrader: Boolean?,
    val trustedTrader: Boolean?,
    val thunderTrader: Boolean?,
) {

    fun toTraderBadge() = TraderBadge(
        proTrader = proTrader ?: false,
        trustedTrader = trustedTrader ?: false,
        thunderTrader = thunderTrader ?: false
    )
}
