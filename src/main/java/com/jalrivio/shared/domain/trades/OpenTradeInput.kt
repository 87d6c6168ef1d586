/*
 * Serializable request pairing a trade id with an optional file to share.
 */
package com.jalrivio.shared.domain.trades

import kotlinx.serialization.Serializable

@Serializable
public data class OpenTradeInput(
  val tradeId: String,
  val fileToShare: SharedFile?
)
