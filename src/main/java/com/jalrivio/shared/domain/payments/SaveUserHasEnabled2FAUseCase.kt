/*
 * Persists whether the user has enabled 2FA through the repository.
 */
package com.jalrivio.shared.domain.payments

class SaveUserHasEnabled2FAUseCase(private val repository: DefinitionsRepositoryContract) {
    suspend operator fun invoke(enabled: Boolean) = repository.saveUserHasEnabled2FA(enabled)
}
