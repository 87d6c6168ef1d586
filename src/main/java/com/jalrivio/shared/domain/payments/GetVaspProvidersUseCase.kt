/*
 * Invoking this forwards to getVaspProviders and returns the repository's result unchanged.
 */
package com.jalrivio.shared.domain.payments

class GetVaspProvidersUseCase(
    private val repository: DefinitionsRepositoryContract
) {
    suspend operator fun invoke() = repository.getVaspProviders()
}
