/*
 * Pairs a country with a local phone number.
 */
package com.jalrivio.shared.domain.account

import com.jalrivio.shared.domain.countries.Country

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumber(
    val country: Country,
    val number: String
) {
    /**
     * No separator is added: dialing code 44 and number 7700 give +447700.
     */
    fun phoneWithCode() = "+${country.dialingCode}$number"
}
