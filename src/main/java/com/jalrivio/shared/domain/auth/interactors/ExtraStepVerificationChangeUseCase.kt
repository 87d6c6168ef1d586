/*
 * Sends an extra-step verification change to the account repository and returns its
 * ExtraStepVerificationResponse Result unchanged.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.account.ExtraStepVerificationResponse

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.result.Result

internal class ExtraStepVerificationChangeUseCase(
    private val repository: AccountRepositoryContract,
) {
    /**
     * `securityCode` is optional and is passed through unchanged, including null.
     */
    suspend operator fun invoke(
        type: String,
        value: String,
        securityCode: String?,
    ): Result<ExtraStepVerificationResponse> {
        // The arguments are passed by name because type and value are both Strings; naming them
        // keeps the two from being swapped if either signature is reordered.
        return repository.extraStepVerificationChange(
            type = type,
            value = value,
            securityCode = securityCode,
        )
    }
}
