/*
 * Suspends to report, through the repository, whether the system supports biometrics.
 */
package com.jalrivio.shared.domain.auth.interactors


internal class BiometricsSupportedUseCase(
    private val repository: BiometricsRepositoryContract,
) {
    suspend operator fun invoke(): Boolean {
        return repository.isSystemSupportsBiometrics()
    }
}
