package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.result.Result

internal class ForgotPasswordTrustCodeUseCase(private val repository: AuthRepositoryContract) {
    /**
     * Passes the code straight through. Failures come back as ForgotPasswordCodeError.
     */
    suspend operator fun invoke(trustCode: String): Result<ForgotPasswordCodeError, Unit> {
        return repository.submitForgotPassword(trustCode)
    }
}
