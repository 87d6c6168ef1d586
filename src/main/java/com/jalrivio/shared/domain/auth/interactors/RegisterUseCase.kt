package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class RegisterUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.register]
     *
     * @return A [Result] representing the result of the registration process
     */
    suspend operator fun invoke(
            username: String,
            email: String,
            password: String,
            referralCode: String? = null,
            legalName: String,
            dob: String,
            country: String
    ) = repository.register(username, email, password, referralCode, legalName, dob, country)
}
