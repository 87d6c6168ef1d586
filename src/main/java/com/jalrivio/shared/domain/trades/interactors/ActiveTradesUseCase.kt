/*
 * Passes a trade filter straight to the repository and returns its active-trades result unchanged.
 */
package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.trades.TradeHistoryFilter

class ActiveTradesUseCase(
    private val repository: TradesRepositoryContract
) {

    suspend fun activeTrades(filter: TradeHistoryFilter) = repository.activeTrades(filter)
}
