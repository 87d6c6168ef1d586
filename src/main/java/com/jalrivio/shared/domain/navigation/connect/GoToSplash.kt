/*
 * NavigationCommand whose SplashInput defaults to SplashInput(), so GoToSplash() can be built with
 * no argument.
 */
package com.jalrivio.shared.domain.navigation.connect

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToSplash(
    val input: SplashInput = SplashInput()
) : NavigationCommand
