/*
 * Payload-free singleton NavigationCommand; every reference points to the same single instance.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToRegister : NavigationCommand
