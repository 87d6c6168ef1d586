package com.jalrivio.shared.domain.account.interactors

/**
 * Both passwords are forwarded unchecked; the repository result is returned as is.
 */
class ChangePasswordUseCase(
        private val repository: AccountRepositoryContract
) {
    suspend operator fun invoke(oldPassword: String, newPassword: String): Any? {
        return repository.changePassword(
                oldPassword = oldPassword,
                newPassword = newPassword
        )
    }
}
