/*
 * Records one unread trade by ID, its state and when it last changed.
 */
package com.jalrivio.shared.domain.auth

import com.jalrivio.shared.domain.payments.TradeState

import kotlinx.datetime.Instant

data class UnreadTradeNotification(
    val tradeId: String,
    val state: TradeState,
    val lastUpdated: Instant
)
