/*
 * Holds a time zone's offset and name. The list lookups return the first match, or null when
 * nothing matches.
 */
package com.jalrivio.shared.domain.timezones

data class TimeZone(val offset: String, val name: String)

fun List<TimeZone>.findFromName(name: String) = this.find { it.name == name }
fun List<TimeZone>.findFromOffset(offset: String?) = this.find { it.offset == offset }
