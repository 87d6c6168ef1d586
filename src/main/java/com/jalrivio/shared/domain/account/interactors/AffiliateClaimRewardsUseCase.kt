package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through to the repository; its result is returned untyped and unchanged.
 */
class AffiliateClaimRewardsUseCase(
        private val repository: AccountRepositoryContract
) {
    operator suspend fun invoke(): Any? = repository.affiliateClaimRewards()
}
