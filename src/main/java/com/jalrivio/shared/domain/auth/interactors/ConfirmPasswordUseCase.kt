/*
 * Resets the password using a hash. Only on success does it delete locally stored credentials and
 * then turn off app biometrics. A failed reset leaves local state untouched, and the restore
 * Result is returned either way.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.result.Result

internal class ConfirmPasswordUseCase(
    private val repository: AuthRepositoryContract,
    private val cryptographyRepository: CryptographyRepositoryContract,
    private val biometricsRepository: BiometricsRepositoryContract,
) {
    suspend operator fun invoke(
        hash: String,
        password: String,
    ): Result<Unit> {
        val result = repository.restorePassword(hash, password)

        if (result.isSuccess) {
            cryptographyRepository.delete()

            biometricsRepository.setAppBiometricsEnabled(false)
        }

        return result
    }
}
