package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class LoggedUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case to check the [GeneralResult] for a authenticated user
     *
     * @param identifier The identifier to use in the login process
     * @param force Value to indicate if check should be forced
     *
     * @return A [GeneralResult] representing whether there is an authenticated user instance or not
     */
    suspend operator fun invoke(identifier: String = "", force: Boolean = false) =
            repository.logged(identifier, force)
}
