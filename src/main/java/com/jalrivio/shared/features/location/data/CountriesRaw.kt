/*
 * Serializable wrapper for JSON whose root object holds a countries array.
 */
package com.jalrivio.shared.features.location.data

import kotlinx.serialization.Serializable

@Serializable
data class CountriesRaw(
        val countries: List<CountryRaw>
)
