/*
 * Carries a Credentials value as a NavigationCommand; data class equality compares that
 * credentials field.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToAccountVerified(
    val credentials: Credentials
) : NavigationCommand
