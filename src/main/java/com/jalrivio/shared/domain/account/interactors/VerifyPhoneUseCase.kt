package com.jalrivio.shared.domain.account.interactors

/**
 * The code is forwarded unchanged; the result is returned as is.
 */
class VerifyPhoneUseCase(
        private val repository: PhoneVerificationRepositoryContract
) {
    suspend operator fun invoke(code: String) =
            repository.verifyPhone(code)
}
