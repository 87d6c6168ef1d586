/*
 * Lets callers invoke the use case like a suspending function that returns the repository's list.
 */
package com.jalrivio.shared.domain.timezones.interactors

class GetTimezonesUseCase(private val repository: TimezonesRepositoryContract) {
    suspend operator fun invoke() = repository.getTimezones()
}
