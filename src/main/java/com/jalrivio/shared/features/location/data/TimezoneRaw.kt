/*
 * Serializable offset and name pair, converted field for field into a domain TimeZone.
 */
package com.jalrivio.shared.features.location.data

import com.jalrivio.shared.domain.timezones.TimeZone
import kotlinx.serialization.Serializable

@Serializable
internal data class TimezoneRaw(
  val offset: String,
  val name: String
) {
  fun toTimezone(): TimeZone = TimeZone(offset, name)
}
