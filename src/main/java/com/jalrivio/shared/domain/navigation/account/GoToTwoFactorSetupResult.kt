/*
 * A navigation command that carries whether two-factor setup ended enabled.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToTwoFactorSetupResult(
    val isEnabled: Boolean,
) : NavigationCommand
