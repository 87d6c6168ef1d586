/*
 * Wraps the single message string returned by the repository's name-visibility check.
 */
package com.jalrivio.shared.domain.verification.interactors

data class NameVisibilityResult(
    val message: String
)
