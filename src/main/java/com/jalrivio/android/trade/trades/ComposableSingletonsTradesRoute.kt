/*
 * Holds the navigation destination for the trades screen; given a back stack entry, it reads that
 * entry's arguments through TradesRoute.argument and passes both the entry and the result to
 * TradesScreen.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsTradesRoute {

    internal val tradesDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TradesScreen(it, TradesRoute.argument(it.arguments))
    }

}
