/*
 * Hands a push token to the repository for storage and returns nothing.
 */
package com.jalrivio.shared.domain.system

class StorePushTokenUseCase(private val repository: SystemRepositoryContract) {
  operator fun invoke(token: String) {
    repository.storePushToken(token)
  }
}
