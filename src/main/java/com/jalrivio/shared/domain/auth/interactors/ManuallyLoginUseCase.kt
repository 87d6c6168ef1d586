package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.Credentials

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class ManuallyLoginUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.manuallyLogin]
     *
     * @return A [GeneralResult] representing the result of the login process
     */
    suspend operator fun invoke(credentials: Credentials) = repository.manuallyLogin(credentials)
}
