/*
 * Serializable response holding a code string and a message string.
 */
package com.jalrivio.shared.features.trade.data

import kotlinx.serialization.Serializable

@Serializable
data class ReadAllRaw(
    val code: String,
    val msg: String
)
