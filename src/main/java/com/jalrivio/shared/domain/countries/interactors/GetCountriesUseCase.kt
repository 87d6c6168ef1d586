/*
 * Returns the repository's countries sorted by name, with Country.EMPTY optionally placed first.
 */
package com.jalrivio.shared.domain.countries.interactors

import com.jalrivio.shared.domain.countries.Country

class GetCountriesUseCase(
    private val repository: CountriesRepositoryContract
) {
    suspend operator fun invoke(includeEmpty: Boolean = false): List<Country> {
        val countries = repository.getCountries()
        val sortedCountries = countries.sortedBy { it.name }.toMutableList()
        if (includeEmpty) {
            // The entry is inserted after sorting, so it stays first whatever the country names
            // are.
            sortedCountries.add(0, Country.Companion.EMPTY)
        }
        return sortedCountries
    }
}
