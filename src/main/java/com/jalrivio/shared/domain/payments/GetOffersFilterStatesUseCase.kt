package com.jalrivio.shared.domain.payments

/**
 * Get the offers filter states.
 */
public class GetOffersFilterStatesUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    /**
     * Passes the repository list through without filtering.
     */
    public suspend operator fun invoke(): List<OffersFilterStates> = repository.getOffersFilterStates()
}
