/*
 * Wraps the list so a JSON object with a timezones array decodes.
 */
package com.jalrivio.shared.features.location.data

import kotlinx.serialization.Serializable

@Serializable
internal data class TimezonesRaw(val timezones: List<TimezoneRaw>)
