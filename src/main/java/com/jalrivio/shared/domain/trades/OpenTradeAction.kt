/*
 * Describes one trade action: its type, name, enabled flag and confirmation.
 */
package com.jalrivio.shared.domain.trades

data class OpenTradeAction(
    val type: OpenTradeActionType,
    val name: String,
    val isEnabled: Boolean,
    val confirmation: TradeActionConfirmation,
)
