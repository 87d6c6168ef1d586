package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.VerificationMethod

/**
 * Use case that forwards the request to the [BiometricsRepository] and returns the result
 */
class GetAuthenticationMethodUseCase(
        private val repository: BiometricsRepositoryContract
) {

    /**
     * Invokes the use case to check ir a authentication method has been registered
     * @return true if authentication method has been registered
     */
    suspend fun exists() = repository.getAuthenticationMethod().let { result ->
        result != VerificationMethod.NONE
    }

    /**
     * Returns the raw registered method, whereas exists() reduces it to a boolean where anything
     * other than NONE counts as registered.
     */
    suspend operator fun invoke() = repository.getAuthenticationMethod()
}
