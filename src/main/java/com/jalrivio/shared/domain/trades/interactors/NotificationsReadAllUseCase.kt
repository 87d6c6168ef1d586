/*
 * Marks all notifications read through the repository and returns its Result.
 */
package com.jalrivio.shared.domain.trades.interactors

class NotificationsReadAllUseCase(
    private val repository: TradesRepositoryContract
) {

    suspend fun readAll() = repository.readAllNotifications()
}
