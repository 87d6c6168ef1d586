/*
 * Invoking this forwards to getTradeStates and returns the repository's result unchanged.
 */
package com.jalrivio.shared.domain.payments

class GetTradeStatesUseCase(
    private val repository: DefinitionsRepositoryContract
) {
    suspend operator fun invoke() = repository.getTradeStates()
}
