/*
 * Carries Credentials as a NavigationCommand, equal to another with equal credentials.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToTrustDevice(
    val credentials: Credentials
) : NavigationCommand
