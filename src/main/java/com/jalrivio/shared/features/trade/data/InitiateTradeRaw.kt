/*
 * Serializable record holding required id and trade_id strings, as a subtype of
 * JalriVioResponseRaw.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw

import kotlinx.serialization.Serializable

@Serializable
data class InitiateTradeRaw(
    val id: String,
    val trade_id: String,
) : JalriVioResponseRaw()
