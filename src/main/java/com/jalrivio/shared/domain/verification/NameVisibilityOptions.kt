/*
 * Models three name-visibility choices as sealed subclasses, and each one passes its raw string up
 * as the shared value.
 */
package com.jalrivio.shared.domain.verification

sealed class NameVisibilityOptions(
    val value: String
) {
    data class FullName(val rawValue: String) : NameVisibilityOptions(rawValue)
    data class PartialName(val rawValue: String) : NameVisibilityOptions(rawValue)
    data class HiddenName(val rawValue: String) : NameVisibilityOptions(rawValue)
}
