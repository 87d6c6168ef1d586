/*
 * Holds a user's current verification level, a volume figure, an optional name-visibility setting
 * and unverified identity details.
 */
package com.jalrivio.shared.domain.verification

data class UserVerificationLevel(
    val current: String,
    val volume: Float,
    val nameVisibility: UserVerificationNameVisibility?,
    val unverifiedFullName: String,
    val unverifiedDateOfBirth: String,
    val unverifiedCountryOfBirth: String,
)
