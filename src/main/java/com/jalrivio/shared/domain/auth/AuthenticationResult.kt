/*
 * Serializable outcome pairing an authentication request kind with its success flag.
 */
package com.jalrivio.shared.domain.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationResult(
    val request: AuthenticationRequest,
    val isSuccessful: Boolean
)
