package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.trades.TradesPageResult
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.TradeHistoryFilter

class TradesHistoryUseCase(
    private val repository: TradesRepositoryContract
) {

    suspend fun history(filter: TradeHistoryFilter): Result<TradesPageResult> = repository.history(filter)
}
