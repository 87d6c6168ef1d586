/*
 * Delegates blocking a user by id to the account repository and returns its Result, which carries
 * a String, unchanged.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract
import com.jalrivio.shared.domain.result.Result

class BlockUserUseCase(
    private val repository: AccountRepositoryContract,
) {
    suspend operator fun invoke(userId: String): Result<String> {
        return repository.blockUser(userId)
    }
}
