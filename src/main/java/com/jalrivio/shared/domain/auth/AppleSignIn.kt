/*
 * Constants for Apple sign-in: the client identifier and the redirect URL.
 */
package com.jalrivio.shared.domain.auth

object AppleSignIn {

    const val CLIENT_ID = "YOUR_APPLE_SERVICES_ID"

    const val REDIRECT_URL = "https://api.walletapp.example/auth/external/newHandler?provider=apple"
}
