/*
 * NavigationCommand carrying Credentials, compared and hashed by that single field.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToOneTimePassword(
    val credentials: Credentials
) : NavigationCommand
