package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

/**
 * Inherits JalriVioResponseRaw's fields; status is required and has no default.
 */
@Serializable
data class OpenTradeActionPerformRaw(
    val status: OpenTradeStatusRaw,
) : JalriVioResponseRaw()
