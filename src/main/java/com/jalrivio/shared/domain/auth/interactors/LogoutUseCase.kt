package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class LogoutUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.logout]
     *
     * @return A [GeneralResult] representing whether the logout process was successful or not
     */
    suspend operator fun invoke() = repository.logout()
}
