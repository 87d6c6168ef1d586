package com.jalrivio.shared.domain.auth.interactors

/**
 * Use case to check if a device is blocked for authentication
 */
class GetBlockedForAuthenticationUntilUseCase(private val repository: CryptographyRepositoryContract) {

    /**
     * Checks when authentication is blocked for device
     *
     * @return the timestamp until which authentication is blocked
     */
    operator fun invoke() = repository.getBlockedForAuthenticationUntil()
}
