/*
 * Two singleton outcomes, Redirect and Success; the sealed parent lets a when cover both
 * exhaustively.
 */
package com.jalrivio.shared.domain.auth

sealed class SocialSignInResponse {
    object Redirect : SocialSignInResponse()
    object Success : SocialSignInResponse()
}
