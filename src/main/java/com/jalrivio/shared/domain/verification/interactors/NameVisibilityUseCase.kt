/*
 * Passes a name to the repository's nameVisibility and returns its Result unchanged.
 */
package com.jalrivio.shared.domain.verification.interactors

class NameVisibilityUseCase(
    private val repository: VerificationRepositoryContract
) {
    suspend operator fun invoke(name: String) =
        repository.nameVisibility(name)
}
