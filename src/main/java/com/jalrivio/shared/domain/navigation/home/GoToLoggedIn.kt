/*
 * Navigation command to the logged-in area, with a fromVerify flag defaulting to false.
 */
package com.jalrivio.shared.domain.navigation.home

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToLoggedIn(val fromVerify: Boolean = false) : NavigationCommand
