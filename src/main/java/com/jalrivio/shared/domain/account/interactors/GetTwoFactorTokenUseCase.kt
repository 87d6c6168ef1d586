package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through; nothing is enabled here.
 */
class GetTwoFactorTokenUseCase(
        private val repository: AccountRepositoryContract
) {
    suspend operator fun invoke() = repository.getTwoFactorToken()
}
