package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradeHistoryFilter

class ActiveTradesUseCase(
    private val repository: TradesRepositoryContract
) {

    suspend fun activeTrades(filter: TradeHistoryFilter): Result<List<Trade>> = repository.activeTrades(filter)
}
