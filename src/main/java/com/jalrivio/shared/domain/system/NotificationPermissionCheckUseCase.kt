/*
 * Suspends until the repository reports whether notification permission has been accepted.
 */
package com.jalrivio.shared.domain.system

class NotificationPermissionCheckUseCase(private val repository: SystemRepositoryContract) {
  suspend operator fun invoke() = repository.isNotificationsPermissionAccepted()
}
