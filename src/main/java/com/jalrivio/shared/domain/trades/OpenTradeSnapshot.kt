/*
 * Pairs an open trade with its messaging updates, which default to a MessagingUpdates built with
 * no arguments.
 */
package com.jalrivio.shared.domain.trades

data class OpenTradeSnapshot(
    val trade: OpenTrade,
    val messagingUpdates: MessagingUpdates = MessagingUpdates(),
)
