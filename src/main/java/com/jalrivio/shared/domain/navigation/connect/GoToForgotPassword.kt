/*
 * NavigationCommand with no arguments, declared as a singleton object so every use shares one
 * instance.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

object GoToForgotPassword : NavigationCommand
