/*
 * Serializable kind of authentication step: authorization or verification.
 */
package com.jalrivio.shared.domain.auth

import kotlinx.serialization.Serializable

@Serializable
enum class AuthenticationRequest {
    AUTHORIZATION,
    VERIFICATION
}
