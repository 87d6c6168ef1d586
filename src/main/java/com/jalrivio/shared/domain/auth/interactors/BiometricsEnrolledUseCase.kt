/*
 * Suspends to ask the repository whether the user is enrolled in system biometrics.
 */
package com.jalrivio.shared.domain.auth.interactors


internal class BiometricsEnrolledUseCase(
    private val repository: BiometricsRepositoryContract,
) {
    suspend operator fun invoke(): Boolean {
        return repository.isUserEnrolledOnSystemBiometrics()
    }
}
