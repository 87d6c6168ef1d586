/*
 * Wraps a nullable TradeState in a serializable data class; the encoded value may be null.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.payments.TradeState
import kotlinx.serialization.Serializable

@Serializable
data class TradeStatePickerArgument(
    val tradeState: TradeState?
)
