package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class GetLoggedCountryUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Invokes the use case
     * @return The logged country
     */
    suspend operator fun invoke() = repository.getLoggedCountry()
}
