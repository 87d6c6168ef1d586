/*
 * Invoking this runs the repository's initializeDefinitions and returns its result unchanged.
 */
package com.jalrivio.shared.domain.payments

class InitializeDefinitionsUseCase(
    private val repository: DefinitionsRepositoryContract
) {
    suspend operator fun invoke() = repository.initializeDefinitions()
}
