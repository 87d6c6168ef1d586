/*
 * Serializable holder for the token string carried by an Apple sign-in result.
 */
package com.jalrivio.shared.domain.navigation.webView

import kotlinx.serialization.Serializable

@Serializable
data class AppleSignInArgument(
    val token: String
)
