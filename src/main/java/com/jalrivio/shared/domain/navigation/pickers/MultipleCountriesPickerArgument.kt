/*
 * Bundles Country values and three boolean flags into one serializable value.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.countries.Country
import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so a no-argument call is valid.
 */
@Serializable
data class MultipleCountriesPickerArgument(
    val countries: List<Country> = emptyList(),
    val showDialingCodes: Boolean = false,
    val isWorldwideAvailable: Boolean = false,
    val showBlockCountries: Boolean = true,
)
