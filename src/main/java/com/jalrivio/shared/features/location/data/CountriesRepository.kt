/*
 * Answers country lookups from a bundled JSON asset. Each call reads and decodes the whole file
 * again on the injected dispatcher, and nothing is cached between calls.
 */
package com.jalrivio.shared.features.location.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.storage.files.AssetsReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class CountriesRepository(
    private val assetsReader: AssetsReader,
    private val workingDispatcher: CoroutineDispatcher
) : CountriesRepositoryContract {

    /**
     * Returns null when no entry's code equals countryCode exactly, because the match is
     * case-sensitive.
     */
    override suspend fun findCountryByCode(countryCode: String): Country? =
        withContext(workingDispatcher) {
            Json.decodeFromString<CountriesRaw>(assetsReader.read(COUNTRIES_NAME))
                .countries.find { it.code == countryCode }
                ?.let { it.toCountry() }
        }

    override suspend fun getCountries(): List<Country> =
        withContext(workingDispatcher) {
            // Converts every entry, keeping the file's order.
            Json.decodeFromString<CountriesRaw>(assetsReader.read(COUNTRIES_NAME))
                .countries.map { it.toCountry() }
        }

    companion object {
        /**
         * Asset name that both lookups pass to AssetsReader.read.
         */
        private const val COUNTRIES_NAME = "countries.json"
    }

}
