package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class VerifyEmailWithCodeUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.verifyEmailWithCode]
     *
     * @return [GeneralResult] representing whether the verification process was successful or not
     */
    suspend operator fun invoke(code: String) = repository.verifyEmailWithCode(code)
}
