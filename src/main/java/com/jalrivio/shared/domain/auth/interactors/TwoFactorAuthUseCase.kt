package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class TwoFactorAuthUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.processTwoFactorCode]
     *
     * @param code The Two-factor authentication code
     *
     * @return [GeneralResult] indicating whether the operation was successful or not
     */
    suspend operator fun invoke(code: String) = repository.processTwoFactorCode(code)
}
