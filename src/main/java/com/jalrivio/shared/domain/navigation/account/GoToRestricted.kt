/*
 * A parameterless NavigationCommand object, so all references point to the same instance.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToRestricted : NavigationCommand
