/*
 * Bundles a trade status, its message list and the instant the trader was last seen.
 */
package com.jalrivio.shared.domain.trades

import kotlinx.datetime.Instant

data class OpenTradeUpdates(
    val status: OpenTradeStatus,
    val messages: List<OpenTradeMessage>,
    val traderLastSeen: Instant,
)
