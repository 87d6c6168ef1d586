/*
 * Starts snapshot forwarding and status polling as two sibling coroutines in the caller's scope.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Returns immediately; cancelling the receiver scope stops both coroutines.
 */
fun CoroutineScope.streamOpenTrade(
    repository: OpenTradeRepository,
    tradeId: String,
    channel: ProducerScope<OpenTradeSnapshot>
) {
    launch {
        repository.forwardOpenTradeSnapshots(tradeId = tradeId, channel = channel)
    }
    // Each fetch in this loop can refresh what the forwarder sends.
    launch {
        pollOpenTrade(repository = repository, tradeId = tradeId)
    }
}
