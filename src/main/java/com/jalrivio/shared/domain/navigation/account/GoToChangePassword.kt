/*
 * A NavigationCommand singleton with no fields, so every dispatch is identical.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToChangePassword : NavigationCommand
