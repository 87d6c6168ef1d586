/*
 * Asks the repository whether notification permission must be requested; the repository call
 * itself does not suspend.
 */
package com.jalrivio.shared.domain.system

class NotificationPermissionRequiredUseCase(private val repository: SystemRepositoryContract) {
  suspend operator fun invoke() = repository.isNotificationPermissionRequired()
}
