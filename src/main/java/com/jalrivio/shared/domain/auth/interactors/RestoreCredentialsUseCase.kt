package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.Passcode

/**
 * Use case to restore credentials into memory
 */
class RestoreCredentialsUseCase(private val repository: CryptographyRepositoryContract) {

    /**
     * Invokes the use case that calls [CryptographyRepository.restore]
     * @return a [Result] representing the restoring of the credentials result
     */
    operator fun invoke(passcode: Passcode) = repository.restore(passcode)

    /**
     * Invokes the use case that calls [CryptographyRepository.restore]
     * @return a [Result] representing the restoring of the credentials result
     */
    operator fun invoke() = repository.restore()
}
