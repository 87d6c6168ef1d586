package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through; callers must cast the Any? settings result themselves.
 */
class GetAccountSettingsUseCase(private val repository: AccountRepositoryContract) {
    suspend operator fun invoke() = repository.getSettings()
}
