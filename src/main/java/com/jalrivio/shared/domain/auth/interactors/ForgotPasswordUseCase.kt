package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.result.Result

internal class ForgotPasswordUseCase(private val repository: AuthRepositoryContract) {
    /**
     * `consent` defaults to null, not false, so omitting it forwards "not supplied".
     */
    suspend operator fun invoke(
        email: String,
        consent: Boolean? = null,
    ): Result<Unit> {
        return repository.forgot(
            email = email,
            consent = consent,
        )
    }
}
