package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.RestorePasswordTrustResponse
import com.jalrivio.shared.domain.result.Result

internal class ForgotPasswordTrustCodeUseCase(private val repository: AuthRepositoryContract) {
    /**
     * Passes the code straight through; success carries the reset token.
     */
    suspend operator fun invoke(trustCode: String): Result<RestorePasswordTrustResponse> {
        return repository.submitForgotPassword(trustCode)
    }
}
