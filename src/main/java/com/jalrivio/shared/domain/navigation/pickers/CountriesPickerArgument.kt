/*
 * Serializable country picker options: a nullable country and three flags, of which only
 * showDialingCodes defaults to false.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.countries.Country
import kotlinx.serialization.Serializable

@Serializable
data class CountriesPickerArgument(
    val country: Country?,
    val showDialingCodes: Boolean = false,
    val isWorldwideAvailable: Boolean = true,
    val showBlockCountries: Boolean = true,
)
