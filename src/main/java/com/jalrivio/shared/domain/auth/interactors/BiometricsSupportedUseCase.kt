package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.result.Result

internal class BiometricsSupportedUseCase(
    private val repository: BiometricsRepositoryContract,
) {
    /**
     * Same contract as enrolment: failure may hold a null Throwable.
     */
    suspend operator fun invoke(): Result<Throwable?, Boolean> {
        return repository.isSystemSupportsBiometrics()
    }
}
