/*
 * Holds a password-restore reply with a code, a message and a reset token.
 */
package com.jalrivio.shared.domain.auth

data class RestorePasswordTrustResponse(
    val code: String,
    val msg: String,
    val resetToken: String
)
