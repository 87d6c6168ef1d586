package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through to the repository; its result is returned unchanged.
 */
class AffiliateClaimRewardsUseCase(
        private val repository: AccountRepositoryContract
) {
    operator suspend fun invoke() = repository.affiliateClaimRewards()
}
