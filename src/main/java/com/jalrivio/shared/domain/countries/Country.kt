/*
 * Serializable country record that free-text search can match by name, ISO code or dialing code,
 * plus list helpers that find a country by name or ISO code, ignoring case.
 */
package com.jalrivio.shared.domain.countries

import com.jalrivio.shared.domain.search.Searchable
import kotlinx.serialization.Serializable

@Serializable
data class Country(
    val name: String,
    val isoCode: String,
    val dialingCode: String
) : Searchable {

    companion object {
        val EMPTY = Country(
            name = "",
            isoCode = "",
            dialingCode = ""
        )
        val GREECE = Country(
            name = "Greece",
            isoCode = "GR",
            dialingCode = "30"
        )

        val BLOCKED_COUNTRIES = listOf(
            "CU", // Cuba
            "IR", // Iran
            "KP", // North Korea
            "RU", // Russia
            "BY", // Belarus
            "MM"  // Myanmar (Burma)
        )
    }

    override fun containsSearchTerm(term: String): Boolean {
        // This is a substring match, so the term "3" matches every dialing code that contains 3.
        return name.contains(term, ignoreCase = true) ||
            isoCode.contains(term, ignoreCase = true) ||
            dialingCode.contains(term, ignoreCase = true)
    }

    fun getFlagSuffix(): String = isoCode.lowercase()
}

fun List<Country>.findByName(name: String): Country? {
    return this.firstOrNull { it.name.equals(name, ignoreCase = true) }
}

fun List<Country>.findFromCode(code: String?): Country? {
    // A null code matches no country, because equals with ignoreCase returns false when the other
    // string is null.
    return firstOrNull { it.isoCode.equals(code, ignoreCase = true) }
}
