package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case that forwards the request to the [AuthRepository] and returns the result
 */
class MarkAuthenticationUseCase(private val repository: AuthRepositoryContract) {

    /**
     * Each call forwards straight to the repository; this class keeps no session state itself.
     */
    suspend fun start() = repository.startAuthenticationSession()

    suspend fun stop() = repository.stopAuthenticationSession()

    suspend fun invalidate() = repository.invalidateSession()
}
