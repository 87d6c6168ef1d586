/*
 * NavigationCommand holding a single token string, compared by value as a data class.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToEmailVerification(
    val token: String,
) : NavigationCommand
