/*
 * Shows AffiliatesUsersScreen with arguments decoded from the back stack entry's bundle by
 * NewAffiliatesUsersRoute.argument, which calls missingParameterError if they are absent.
 */
package com.jalrivio.android.account.affiliates

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val newAffiliatesUsersRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStack ->
    AffiliatesUsersScreen(
        affiliateUsersArguments = NewAffiliatesUsersRoute.argument(
            bundle = backStack.arguments,
        ),
    )
}
