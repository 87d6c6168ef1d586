/*
 * A NavigationCommand carrying AffiliateLeaderboardArguments, which its data-class equality and
 * copy cover.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToAffiliateLeaderboard(
    val arguments: AffiliateLeaderboardArguments
) : NavigationCommand
