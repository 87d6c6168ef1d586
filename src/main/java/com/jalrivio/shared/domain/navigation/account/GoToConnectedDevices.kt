/*
 * A NavigationCommand singleton without data; callers use the object itself, never a constructor.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToConnectedDevices : NavigationCommand
