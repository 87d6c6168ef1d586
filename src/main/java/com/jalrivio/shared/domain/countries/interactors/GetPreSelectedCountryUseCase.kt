/*
 * Looks up one country by code through the repository and returns null when nothing matches.
 */
package com.jalrivio.shared.domain.countries.interactors

import com.jalrivio.shared.domain.countries.Country

class GetPreSelectedCountryUseCase(
    private val repository: CountriesRepositoryContract,
) {
    suspend operator fun invoke(code: String): Country? {
        return repository.findCountryByCode(code)
    }
}
