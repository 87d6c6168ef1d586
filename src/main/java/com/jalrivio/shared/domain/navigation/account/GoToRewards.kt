/*
 * A NavigationCommand carrying a single RewardsArgument, compared by value through data-class
 * equals.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToRewards(
    val argument: RewardsArgument
) : NavigationCommand
