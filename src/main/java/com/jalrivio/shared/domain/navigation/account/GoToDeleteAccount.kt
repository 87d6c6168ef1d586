/*
 * A stateless NavigationCommand object, matched with a plain is check or an equality check.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToDeleteAccount : NavigationCommand
