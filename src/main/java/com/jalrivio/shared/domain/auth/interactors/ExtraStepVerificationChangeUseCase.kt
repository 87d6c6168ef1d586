package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.result.Result

internal class ExtraStepVerificationChangeUseCase(
    private val repository: AccountRepositoryContract,
) {
    /**
     * `extraValue` is optional and is passed through unchanged, including null.
     */
    suspend operator fun invoke(
        currentValue: String,
        newValue: String,
        extraValue: String?,
    ): Result<Nothing, Unit> {
        return repository.extraStepVerificationChange(
            currentValue = currentValue,
            newValue = newValue,
            extraValue = extraValue,
        )
    }
}
