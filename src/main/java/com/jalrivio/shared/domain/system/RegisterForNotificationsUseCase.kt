/*
 * Triggers notification registration in the repository and returns whatever that call returns.
 */
package com.jalrivio.shared.domain.system

class RegisterForNotificationsUseCase(private val repository: SystemRepositoryContract) {
  operator fun invoke() = repository.registerForNotifications()
}
