package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.result.Result

internal class BiometricsEnrolledUseCase(
    private val repository: BiometricsRepositoryContract,
) {
    /**
     * The failure side is nullable, so a failed result may carry no Throwable.
     */
    suspend operator fun invoke(): Result<Throwable?, Boolean> {
        return repository.isUserEnrolledOnSystemBiometrics()
    }
}
