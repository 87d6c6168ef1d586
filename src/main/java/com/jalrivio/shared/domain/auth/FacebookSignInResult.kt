/*
 * Carries a Facebook sign-in outcome: a token on success, otherwise the thrown error.
 */
package com.jalrivio.shared.domain.auth

sealed class FacebookSignInResult {
    data class Success(val token: String) : FacebookSignInResult()
    data class Error(val error: Throwable) : FacebookSignInResult()
}
