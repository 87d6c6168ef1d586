package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class LoginUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.login]
     *
     * @param email The user identification
     * @param password The user password
     * @param acceptedTerms Whether the user accepted the terms, null when not asked
     * @param twoFactorAuthCode The two-factor code, null when not asked
     *
     * @return A [Result] representing the result of the login process
     */
    suspend operator fun invoke(
            email: String,
            password: String,
            acceptedTerms: Boolean? = null,
            twoFactorAuthCode: String? = null
    ) = repository.login(email, password, acceptedTerms, twoFactorAuthCode)
}
