/*
 * NavigationCommand holding one email string; two instances are equal when their emails match.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToChooseUsername(
    val email: String
) : NavigationCommand
