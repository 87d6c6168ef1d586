/*
 * One country entry decoded from the JSON and mapped to the domain Country.
 */
package com.jalrivio.shared.features.location.data

import com.jalrivio.shared.domain.countries.Country
import kotlinx.serialization.Serializable

@Serializable
data class CountryRaw(
    val code: String,
    val name: String,
    val dialingCode: String
) {
    /**
     * Passes name before code, which differs from this class's field order.
     */
    fun toCountry() = Country(name, code, dialingCode)
}
