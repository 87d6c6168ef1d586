/*
 * Defines a data-class NavigationCommand that holds only a URL string; two instances are equal
 * when their URLs match.
 */
package com.jalrivio.shared.domain.navigation.general

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToExternalWebView(
    val url: String,
) : NavigationCommand
