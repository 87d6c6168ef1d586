/*
 * Sends each collected snapshot into a producer's channel, so a flow can feed a channelFlow; send
 * suspends while the channel cannot take the element.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every collected snapshot to the producer's channel.
 */
private class SnapshotChannelCollector(
    private val scope: ProducerScope<OpenTradeSnapshot>
) : FlowCollector<OpenTradeSnapshot> {
    override suspend fun emit(value: OpenTradeSnapshot) {
        scope.send(element = value)
    }
}
