package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract

/**
 * Use case that forwards the request to the [AccountRepository] and returns the result
 */
class ReportUserUseCase(private val repository: AccountRepositoryContract) {

    /**
     * Invokes the use case and calls [AccountRepository.reportUser]
     *
     * @return A [GeneralResult] representing whether the report was sent or not
     */
    suspend operator fun invoke(userId: String, reason: String) = repository.reportUser(userId, reason)
}
