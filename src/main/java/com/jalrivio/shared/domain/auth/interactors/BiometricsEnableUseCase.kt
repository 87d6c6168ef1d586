/*
 * Forwards the app-level biometrics switch to the repository synchronously and returns nothing.
 */
package com.jalrivio.shared.domain.auth.interactors

internal class BiometricsEnableUseCase(
    private val repository: BiometricsRepositoryContract,
) {
    operator fun invoke(
        isEnabled: Boolean,
    ) {
        repository.setAppBiometricsEnabled(isEnabled)
    }
}
