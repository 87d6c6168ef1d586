/*
 * Invoking this forwards to getUserHasEnabled2FA and returns the repository's result unchanged.
 */
package com.jalrivio.shared.domain.payments

class GetUserHasEnabled2FAUseCase(
    private val repository: DefinitionsRepositoryContract
) {
    suspend operator fun invoke() = repository.getUserHasEnabled2FA()
}
