package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract

/**
 * Use case that forwards the request to the [AccountRepository] and returns the result
 */
class UnBlockUserUseCase(private val repository: AccountRepositoryContract) {

    /**
     * Invokes the use case and calls [AccountRepository.unblockUser]
     *
     * @return [GeneralResult] representing whether the operation was successful or not
     */
    suspend operator fun invoke(userId: String) = repository.unblockUser(userId)
}
