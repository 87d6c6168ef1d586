/*
 * Deletes the account through the account repository and logs out through the auth repository only
 * when the delete succeeds; the delete result is returned either way.
 */
package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.result.Result

class DeleteAccountUseCase(
        private val accountRepository: AccountRepositoryContract,
        private val authRepository: AuthRepositoryContract
) {
    suspend operator fun invoke(): Result<String> {
        val result = accountRepository.delete()
        if (result.isSuccess) {
            authRepository.logout()
        }
        return result
    }
}
