/*
 * NavigationCommand holding one token string, value-compared as a data class.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToRestorePassword(
    val token: String,
) : NavigationCommand
