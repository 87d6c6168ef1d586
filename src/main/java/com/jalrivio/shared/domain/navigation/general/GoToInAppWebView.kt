/*
 * Defines a NavigationCommand that carries a URL and a refresh flag, which is true when the caller
 * omits it.
 */
package com.jalrivio.shared.domain.navigation.general

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToInAppWebView(
    val url: String,
    val isRefreshEnabled: Boolean = true,
) : NavigationCommand
