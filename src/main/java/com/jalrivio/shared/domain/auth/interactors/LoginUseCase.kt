package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class LoginUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.login]
     *
     * @param username The user identification
     * @param password The user password
     * @param rememberMe Whether the login should be remembered or not
     * @param deviceId The associated trusted device identifier
     *
     * @return A [GeneralResult] representing the result of the login process
     */
    suspend operator fun invoke(
            username: String,
            password: String,
            rememberMe: Boolean? = null,
            deviceId: String? = null
    ) = repository.login(username, password, rememberMe, deviceId)
}
