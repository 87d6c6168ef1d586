/*
 * Shows the create-virtual-card screen for a back-stack entry, with its argument decoded from the
 * entry's bundle by CreateVirtualCardRoute.argument.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun AnimatedContentScope.createRouteContent(
    entry: NavBackStackEntry,
) = CreateVirtualCardScreen(
    entry,
    CreateVirtualCardRoute.argument(entry.arguments)
)
