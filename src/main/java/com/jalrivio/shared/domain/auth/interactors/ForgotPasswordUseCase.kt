package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract.ForgotPasswordError
import com.jalrivio.shared.domain.result.Result

internal class ForgotPasswordUseCase(private val repository: AuthRepositoryContract) {
    /**
     * `trust` defaults to null, not false, so omitting it forwards "not supplied".
     */
    suspend operator fun invoke(
        email: String,
        trust: Boolean? = null,
    ): Result<ForgotPasswordError, String> {
        return repository.forgot(
            email = email,
            trust = trust,
        )
    }
}
