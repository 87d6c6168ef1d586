/*
 * Clears local login state in a fixed order: it disables app biometrics, deletes the stored
 * credentials, then notifies the session repository of logout. It runs synchronously and returns
 * nothing.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.session.SessionRepositoryContract

internal class DeleteCredentialsUseCase(
    private val cryptographyRepository: CryptographyRepositoryContract,
    private val biometricsRepository: BiometricsRepositoryContract,
    private val sessionRepository: SessionRepositoryContract,
) {
    operator fun invoke() {
        biometricsRepository.setAppBiometricsEnabled(false)
        cryptographyRepository.delete()
        sessionRepository.onUserLoggedOut()
    }
}
