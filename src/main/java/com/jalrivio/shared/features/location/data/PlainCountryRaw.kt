/*
 * Serializable country code and name, mapped to a domain Country.
 */
package com.jalrivio.shared.features.location.data

import com.jalrivio.shared.domain.countries.Country
import kotlinx.serialization.Serializable

@Serializable
data class PlainCountryRaw(
  val code: String,
  val name: String
) {
  /**
   * Argument order switches to name, then code, with an empty third value.
   */
  fun toCountry(): Country = Country(name, code, "")
}
