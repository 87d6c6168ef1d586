/*
 * Carries a Google sign-in outcome: email and token on success, otherwise the error.
 */
package com.jalrivio.shared.domain.auth

sealed class GoogleSignInResult {
    data class Success(val email: String, val token: String) : GoogleSignInResult()
    data class Error(val error: Throwable) : GoogleSignInResult()
}
