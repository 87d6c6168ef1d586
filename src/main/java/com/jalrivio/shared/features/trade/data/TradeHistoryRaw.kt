/*
 * Decoded response body that carries a list of raw trade items.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

/**
 * Trades has no default, so decoding fails when that key is absent.
 */
@Serializable
data class TradeHistoryRaw(
    val trades: List<TradeItemRaw>,
) : JalriVioResponseRaw()
