/*
 * Exposes the repository's flow of recently changed trades, where each emission is a whole list.
 */
package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.trades.Trade

import kotlinx.coroutines.flow.Flow

class RecentlyChangedTradesUseCase(
    private val repository: TradesRepositoryContract
) {

    fun trades(): Flow<List<Trade>> = repository.changedTrades()
}
