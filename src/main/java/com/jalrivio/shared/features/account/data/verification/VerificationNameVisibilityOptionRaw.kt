/*
 * Holds a deserialized name-visibility option and maps it to the domain option: toNameVisibility
 * converts the raw type string, and name is passed through unchanged.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.UserVerificationNameVisibilityOption
import kotlinx.serialization.Serializable

@Serializable
data class VerificationNameVisibilityOptionRaw(
    val type: String,
    val name: String,
) {
    fun toUserVerificationNameVisibilityOption() = UserVerificationNameVisibilityOption(
        toNameVisibility(type),
        name,
    )
}
