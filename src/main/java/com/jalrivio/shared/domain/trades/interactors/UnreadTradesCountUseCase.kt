/*
 * Exposes the repository's unread-trades count as a Flow, called like a function.
 */
package com.jalrivio.shared.domain.trades.interactors

import kotlinx.coroutines.flow.Flow

class UnreadTradesCountUseCase(
    private val repository: TradesRepositoryContract
) {

    operator fun invoke(): Flow<Int> = repository.unreadTradesCount()
}
