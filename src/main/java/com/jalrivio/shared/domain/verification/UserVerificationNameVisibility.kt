/*
 * Pairs the currently selected name-visibility choice with the full, partial and hidden options
 * offered alongside it.
 */
package com.jalrivio.shared.domain.verification

data class UserVerificationNameVisibility(
    val selectedOption: NameVisibilityOptions,
    val fullOption: UserVerificationNameVisibilityOption,
    val partialOption: UserVerificationNameVisibilityOption,
    val hiddenOption: UserVerificationNameVisibilityOption,
)
