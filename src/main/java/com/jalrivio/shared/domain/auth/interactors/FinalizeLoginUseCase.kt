/*
 * Completes a login by forwarding its arguments to AuthRepositoryContract.finalizeLogin and
 * returning that Result unchanged.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.result.Result

/**
 * Public, unlike the internal use cases here. Defaults mean only `email` must be supplied.
 */
class FinalizeLoginUseCase(
    private val repository: AuthRepositoryContract,
) {
    /**
     * `dob` is passed on as dateOfBirth. If isLoginFlow is left out, false is sent, and each
     * omitted profile value is sent as null.
     */
    suspend operator fun invoke(
        isLoginFlow: Boolean = false,
        email: String,
        username: String? = null,
        legalName: String? = null,
        dob: String? = null,
        countryCode: String? = null,
    ): Result<Unit> {
        return repository.finalizeLogin(
            isLoginFlow = isLoginFlow,
            email = email,
            username = username,
            legalName = legalName,
            dateOfBirth = dob,
            countryCode = countryCode,
        )
    }
}
