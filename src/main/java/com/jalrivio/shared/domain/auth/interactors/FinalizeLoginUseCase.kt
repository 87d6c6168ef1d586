package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.result.Result

/**
 * Public, unlike the internal use cases here. Defaults mean only `login` must be supplied.
 */
class FinalizeLoginUseCase(
    private val repository: AuthRepositoryContract,
) {
    suspend operator fun invoke(
        rememberDevice: Boolean = false,
        login: String,
        token: String? = null,
        otp: String? = null,
        deviceCode: String? = null,
        challenge: String? = null,
    ): Result<FinalizeLoginError, Unit> {
        return repository.finalizeLogin(
            rememberDevice = rememberDevice,
            login = login,
            token = token,
            otp = otp,
            deviceCode = deviceCode,
            challenge = challenge,
        )
    }
}
