package com.jalrivio.shared.domain.trader.interactors

class GetTraderProfileUseCase(
    private val repository: TraderRepositoryContract,
) {
    /**
     * Passes traderId through unchanged and returns the repository's result.
     */
    suspend operator fun invoke(traderId: String) = repository.getProfile(traderId)
}
