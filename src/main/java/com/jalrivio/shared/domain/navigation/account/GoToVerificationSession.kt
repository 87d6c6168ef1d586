/*
 * A navigation command carrying a verification token and the fromInfo flag; deep links pass false.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToVerificationSession(
    val token: String,
    val fromInfo: Boolean,
) : NavigationCommand
