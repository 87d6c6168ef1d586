package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class LoggedUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case to check the [Result] for a authenticated user
     *
     * @param token The session token to check; empty uses the stored one
     * @param validateUpdate Value to indicate if the push token should be sent along
     *
     * @return A [Result] representing whether there is an authenticated user instance or not
     */
    suspend operator fun invoke(token: String = "", validateUpdate: Boolean = false) =
            repository.logged(token, validateUpdate)
}
