/*
 * Singleton NavigationCommand with no payload; every reference is the same instance.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToLogin : NavigationCommand
