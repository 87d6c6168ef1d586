/*
 * Synchronously forwards removal of old credentials to the cryptography repository.
 */
package com.jalrivio.shared.domain.auth.interactors

internal class DeleteOldCredentialsUseCase(
    private val repository: CryptographyRepositoryContract,
) {
    operator fun invoke() {
        repository.deleteOldCredentials()
    }
}
