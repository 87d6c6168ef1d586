/*
 * Forwards one notification provider to the account repository and returns its Result<String>; the
 * repository is a public property here.
 */
package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.account.AccountNotificationProvider

class UpdateNotificationSettingUseCase(val repository: AccountRepositoryContract) {
    suspend operator fun invoke(provider: AccountNotificationProvider) =
            repository.updateNotificationSetting(provider)
}
