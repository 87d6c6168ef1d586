/*
 * Wraps a snapshot collector so that null values are dropped and each non-null snapshot is passed
 * on unchanged.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullSnapshotCollector(
    private val collector: FlowCollector<OpenTradeSnapshot>
) : FlowCollector<OpenTradeSnapshot?> {
    override suspend fun emit(value: OpenTradeSnapshot?) {
        value?.let { snapshot ->
            collector.emit(value = snapshot)
        }
    }
}
