package com.jalrivio.shared.domain.verification.interactors

class GetVerificationInfoUseCase(
    private val repository: VerificationRepositoryContract
) {
    /**
     * Takes no arguments and returns the result of the repository's info().
     */
    suspend operator fun invoke() =
        repository.info()
}
