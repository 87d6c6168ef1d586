package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract

/**
 * Use case that registers extra account information.
 */
class SetExtraAccountInfoUseCase(private val repository: AccountRepositoryContract) {

    /**
     * Invokes the use case and calls [AccountRepository.setExtraAccountInfo]
     *
     * @param key The key of the information
     * @param value The value for the associated key information
     * @param extra The additional information
     *
     * @return [GeneralResult] indicating if the operation was successful or not
     */
    suspend operator fun invoke(key: String, value: String, extra: String) = repository.setExtraAccountInfo(key, value, extra)
}
