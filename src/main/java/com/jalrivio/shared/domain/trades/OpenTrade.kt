/*
 * Pairs an open trade's details with its current status.
 */
package com.jalrivio.shared.domain.trades

data class OpenTrade(
    val details: OpenTradeDetails,
    val status: OpenTradeStatus,
)
