/*
 * Adapts a flow of nullable snapshots into a flow of snapshots by collecting the source through
 * NonNullSnapshotCollector, so nulls never reach the downstream collector.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that transfers only non-null emissions.
 */
private class NonNullSnapshotFlow(
    private val source: Flow<OpenTradeSnapshot?>
) : Flow<OpenTradeSnapshot> {
    override suspend fun collect(
        collector: FlowCollector<OpenTradeSnapshot>
    ) = source.collect(collector = NonNullSnapshotCollector(collector = collector))
}
