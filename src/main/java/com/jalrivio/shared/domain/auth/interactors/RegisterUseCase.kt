package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class RegisterUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case and calls [AuthRepository.register]
     *
     * @return A [GeneralResult] representing the result of the registration process
     */
    suspend operator fun invoke(
            email: String,
            password: String,
            name: String,
            nickname: String? = null,
            country: String,
            birthDate: String,
            language: String
    ) = repository.register(email, password, name, nickname, country, birthDate, language)
}
