/*
 * Suspending source of all countries and of a lookup by code, which yields null when nothing
 * matches.
 */
package com.jalrivio.shared.domain.countries.interactors

import com.jalrivio.shared.domain.countries.Country

interface CountriesRepositoryContract {
    suspend fun getCountries(): List<Country>
    suspend fun findCountryByCode(code: String): Country?
}
