package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.Passcode

/**
 * Use case to store credentials into a secure location.
 */
class StoreCredentialsUseCase(private val repository: CryptographyRepositoryContract) {

    /**
     * Invokes the use case and calls [CryptographyRepository.store]
     * @return a [Result] representing the storing of the credentials result
     */
    operator fun invoke(credentials: Credentials, passcode: Passcode) = repository.store(credentials, passcode)
}
