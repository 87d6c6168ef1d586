/*
 * Navigation command that carries an AppleSignInArgument holding the sign-in token.
 */
package com.jalrivio.shared.domain.navigation.webView

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToAppleSignInResult(
    val argument: AppleSignInArgument,
) : NavigationCommand
