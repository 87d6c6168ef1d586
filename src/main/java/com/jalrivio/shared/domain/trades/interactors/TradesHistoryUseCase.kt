/*
 * Fetches a page of trade history for a filter through the repository and returns it unchanged.
 */
package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.trades.TradeHistoryFilter

class TradesHistoryUseCase(
    private val repository: TradesRepositoryContract
) {

    suspend fun history(filter: TradeHistoryFilter) = repository.history(filter)
}
