/*
 * Serializable pair of required code and name strings; decoding fails when either field is absent.
 */
package com.jalrivio.shared.features.trade.data

import kotlinx.serialization.Serializable

@Serializable
data class OpenTradeCountryRaw(
    val code: String,
    val name: String,
)
