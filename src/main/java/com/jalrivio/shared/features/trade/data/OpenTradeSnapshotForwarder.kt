/*
 * Relays one trade's cached snapshots into a producer channel, skipping empty cache entries, until
 * collection is cancelled.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Each send suspends while the channel is full, so a slow consumer also slows collection from the
 * cache.
 */
internal suspend fun OpenTradeRepository.forwardOpenTradeSnapshots(
    tradeId: String,
    channel: ProducerScope<OpenTradeSnapshot>
) {
    // The null filter runs first, so the following non-null assertion cannot throw.
    openTradeCache.asFlow(tradeId)
        .filter { it != null }
        .map { it!! }
        .collect { snapshot ->
            channel.send(element = snapshot)
        }
}
