/*
 * Reads and writes, through the repository, the last time the app went to the background: invoke
 * reads it and set writes it.
 */
package com.jalrivio.shared.domain.system

class AppOnBackgroundUseCase(private val repository: SystemRepositoryContract) {
  operator fun invoke() = repository.getLastBackgroundTime()

  fun set(time: Long) {
    repository.setLastBackgroundTime(time)
  }
}
