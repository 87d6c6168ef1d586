package com.jalrivio.shared.domain.navigation.webView

import com.jalrivio.shared.domain.navigation.NavigationCommand

/**
 * Navigates to the Apple sign-in screen.
 */
data object GoToAppleSignIn : NavigationCommand
