/*
 * Exposes an untyped flow as a flow of snapshots by collecting it through SnapshotCastCollector,
 * which casts each value and throws on anything else.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that casts every emission to a snapshot.
 */
private class SnapshotCastFlow(
    private val source: Flow<Any?>
) : Flow<OpenTradeSnapshot> {
    override suspend fun collect(
        collector: FlowCollector<OpenTradeSnapshot>
    ) = source.collect(collector = SnapshotCastCollector(collector = collector))
}
