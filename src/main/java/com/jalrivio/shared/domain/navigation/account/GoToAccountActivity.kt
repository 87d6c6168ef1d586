/*
 * A NavigationCommand singleton with no payload, so every use shares one instance.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToAccountActivity : NavigationCommand
