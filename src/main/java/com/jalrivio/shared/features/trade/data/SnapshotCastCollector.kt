/*
 * Casts every collected value to a snapshot before passing it on; a null or any other type makes
 * emit throw.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class SnapshotCastCollector(
    private val collector: FlowCollector<OpenTradeSnapshot>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value = value as OpenTradeSnapshot)
    }
}
