package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through; the token comes back untyped, and nothing is enabled here.
 */
class GetTwoFactorTokenUseCase(
        private val repository: AccountRepositoryContract
) {
    suspend operator fun invoke(): Any? = repository.getTwoFactorToken()
}
