/*
 * Serializable fee entry: a name, crypto and fiat amounts as text, and an optional message.
 */
package com.jalrivio.shared.features.wallet.data

import kotlinx.serialization.Serializable

@Serializable
data class FeeRaw(
    val name: String,
    val amount_crypto: String,
    val amount_fiat: String,
    val msg: String?
)
