package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class ResendVerifyEmailWithCodeUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.resendVerifyEmailWithCode]
     *
     * @return A [GeneralResult] representing whether the code resend was successful or not
     */
    suspend operator fun invoke() = repository.resendVerifyEmailWithCode()
}
