/*
 * Returns the repository's offers filter states through invoke, keeping its Result so callers
 * handle failure themselves.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

/**
 * Get the offers filter states.
 */
public class GetOffersFilterStatesUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(): Result<List<OffersStateFilter>> = repository.getOffersFilterStates()
}
