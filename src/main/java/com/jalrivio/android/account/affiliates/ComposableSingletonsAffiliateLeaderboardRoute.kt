/*
 * Maps the leaderboard destination's back stack entry to AffiliateLeaderboardScreen, decoding the
 * screen argument from the entry's bundle through AffiliateLeaderboardRoute.argument.
 */
package com.jalrivio.android.account.affiliates

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val affiliateLeaderboardRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStack ->
    AffiliateLeaderboardScreen(
        argument = AffiliateLeaderboardRoute.argument(
            bundle = backStack.arguments,
        ),
    )
}
