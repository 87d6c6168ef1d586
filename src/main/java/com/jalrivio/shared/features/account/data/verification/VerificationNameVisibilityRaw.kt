/*
 * Deserializes the server's name-visibility settings and converts them to the domain model. Each
 * raw option is mapped, a locally built hidden option is appended, and the full, partial and
 * hidden options are then read by position.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.NameVisibilityOptions
import com.jalrivio.shared.domain.verification.UserVerificationNameVisibility
import com.jalrivio.shared.domain.verification.UserVerificationNameVisibilityOption

import kotlinx.serialization.Serializable

@Serializable
data class VerificationNameVisibilityRaw(
    val selected: String,
    val options: List<VerificationNameVisibilityOptionRaw>,
) {
    /**
     * The positions assume the server sends the full option first and the partial option second.
     * With fewer than two raw options, options[1] throws IndexOutOfBoundsException.
     */
    fun toUserVerificationNameVisibility(): UserVerificationNameVisibility {
        // The hidden option is not sent by the server and is always appended last.
        val options = this
            .options
            .map { VerificationNameVisibilityOptionRaw ->
                VerificationNameVisibilityOptionRaw.toUserVerificationNameVisibilityOption()
            }.toMutableList()
            .apply {
                add(
                    element = UserVerificationNameVisibilityOption(
                        type = NameVisibilityOptions.HiddenName("hidden"),
                        name = "hidden"
                    ),
                )
            }

        // The selected string is converted on its own through toNameVisibility and is not looked
        // up in the option list.
        return UserVerificationNameVisibility(
            selectedOption = toNameVisibility(selected),
            fullOption = options[0],
            partialOption = options[1],
            hiddenOption = options[2],
        )
    }
}
