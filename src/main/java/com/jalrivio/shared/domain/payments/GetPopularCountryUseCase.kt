/*
 * Returns the stored popular country string straight from the repository, with no Result wrapper.
 */
package com.jalrivio.shared.domain.payments

/**
 * Get popular countries
 */
public class GetPopularCountryUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(): String = repository.getPopularCountry()
}
