/*
 * Serializable holder of required name and type strings; decoding fails if either field is
 * missing.
 */
package com.jalrivio.shared.features.trade.data

import kotlinx.serialization.Serializable

@Serializable
data class OpenTradeChatMessageUserRaw(
    val name: String,
    val type: String,
)
