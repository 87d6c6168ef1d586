/*
 * Serializable wire form of a user's verification level, which toUserVerificationLevel turns into
 * the domain UserVerificationLevel.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.UserVerificationLevel
import kotlinx.serialization.Serializable

@Serializable
data class UserLevelRaw(
    val currentLevel: String,
    val unverifiedFullName: String?,
    val unverifiedDateOfBirth: String?,
    val unverifiedCountryOfBirth: String?,
    val volume: Float,
    val nameVisibility: VerificationNameVisibilityRaw?
) {

    fun toUserVerificationLevel(): UserVerificationLevel {
        // A missing nameVisibility stays null and gets no default.
        val visibility = nameVisibility?.toUserVerificationNameVisibility()

        // Arguments are positional, so their order must match the UserVerificationLevel
        // constructor; null unverified fields become empty strings.
        return UserVerificationLevel(
            currentLevel,
            volume,
            visibility,
            unverifiedFullName ?: "",
            unverifiedDateOfBirth ?: "",
            unverifiedCountryOfBirth ?: ""
        )
    }

}
