/*
 * NavigationCommand carrying a PasscodeInput value, equal whenever the two inputs are equal.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToPasscode(
    val input: PasscodeInput
) : NavigationCommand
