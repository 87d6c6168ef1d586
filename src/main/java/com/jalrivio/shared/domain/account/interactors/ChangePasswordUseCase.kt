/*
 * Passes the old and new passwords by name to the account repository and returns its Result<Unit>
 * unchanged; nothing is checked here.
 */
package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.result.Result

class ChangePasswordUseCase(
        private val repository: AccountRepositoryContract
) {
    suspend operator fun invoke(oldPassword: String, newPassword: String): Result<Unit> {
        return repository.changePassword(
                oldPassword = oldPassword,
                newPassword = newPassword
        )
    }
}
