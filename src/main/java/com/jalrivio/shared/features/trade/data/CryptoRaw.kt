/*
 * Kotlinx-serializable record; decoding needs id and symbol, while name may be null.
 */
package com.jalrivio.shared.features.trade.data

import kotlinx.serialization.Serializable

@Serializable
data class CryptoRaw(
    val id: String,
    val name: String?,
    val symbol: String,
)
