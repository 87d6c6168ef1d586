/*
 * Exposes the repository's connectivity flow, which emits a Boolean for each connectivity state it
 * reports.
 */
package com.jalrivio.shared.domain.system

import kotlinx.coroutines.flow.Flow

class CheckConnectivityUseCase(private val repository: SystemRepositoryContract) {
  operator fun invoke(): Flow<Boolean> = repository.checkConnectivity()
}
