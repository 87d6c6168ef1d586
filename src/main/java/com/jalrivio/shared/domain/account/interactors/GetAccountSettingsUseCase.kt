/*
 * Fetches AccountSettings; the repository Result reaches the caller unmapped.
 */
package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through to the repository.
 */
class GetAccountSettingsUseCase(private val repository: AccountRepositoryContract) {
    suspend operator fun invoke() = repository.getSettings()
}
