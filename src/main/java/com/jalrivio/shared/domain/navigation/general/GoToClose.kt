/*
 * Defines a singleton NavigationCommand with no fields; callers pass the object itself, never a
 * new instance.
 */
package com.jalrivio.shared.domain.navigation.general

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToClose : NavigationCommand
