/*
 * Wraps Credentials in a NavigationCommand; two instances are equal when their credentials are
 * equal.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToEmailVerifyWithTime(
    val credentials: Credentials
) : NavigationCommand
