package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.result.Result
class NotificationsReadAllUseCase(
    private val repository: TradesRepositoryContract
) {

    suspend fun readAll(): Result<Boolean> = repository.readAllNotifications()
}
