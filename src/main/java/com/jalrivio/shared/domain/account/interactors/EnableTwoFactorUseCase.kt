/*
 * Forwards a verification code to enableTwoFactor and returns its result unchanged.
 */
package com.jalrivio.shared.domain.account.interactors

class EnableTwoFactorUseCase(
        private val repository: AccountRepositoryContract
) {
    suspend operator fun invoke(code: String) = repository.enableTwoFactor(code)
}
