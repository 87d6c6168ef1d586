/*
 * Pairs one name-visibility choice with the name string shown for it.
 */
package com.jalrivio.shared.domain.verification

data class UserVerificationNameVisibilityOption(
    val type: NameVisibilityOptions,
    val name: String,
)
