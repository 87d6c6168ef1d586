package com.jalrivio.shared.domain.trader.interactors

class GetTraderProfileUseCase(
    private val repository: TraderRepositoryContract,
) {
    /**
     * Passes traderId through unchanged and returns whatever the repository returns, typed as Any.
     */
    suspend operator fun invoke(traderId: String) = repository.getProfile(traderId)
}
