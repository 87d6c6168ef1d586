/*
 * Maps a name-visibility string onto a NameVisibilityOptions case.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.NameVisibilityOptions

internal fun toNameVisibility(type: String): NameVisibilityOptions {
    // Matching is exact and case-sensitive, so "Hidden" or any unknown value falls back to
    // FullName, still carrying the raw string.
    return when (type) {
        "hidden" -> NameVisibilityOptions.HiddenName(type)
        "partial" -> NameVisibilityOptions.PartialName(type)
        "full" -> NameVisibilityOptions.FullName(type)
        else -> NameVisibilityOptions.FullName(type)
    }
}
