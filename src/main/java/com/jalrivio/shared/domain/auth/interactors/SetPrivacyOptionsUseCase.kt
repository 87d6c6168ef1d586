package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.account.AccountPrivacyCategory
import com.jalrivio.shared.domain.account.interactors.AccountRepositoryContract

/**
 * Use case to register different privacy values settings for an account
 */
class SetPrivacyOptionsUseCase(private val repository: AccountRepositoryContract) {

    /**
     * Invokes the use case and calls [AccountRepository.setPrivacyOption]
     *
     * @param category The account's privacy category
     * @param enabled Whether the option should be set to enabled or not
     *
     * @return [GeneralResult] indicating whether privacy setting was successful or not
     */
    suspend operator fun invoke(category: AccountPrivacyCategory, enabled: Boolean) = repository.setPrivacyOption(category, enabled)
}
