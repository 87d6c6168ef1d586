package com.jalrivio.android.trade.trades

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object `ComposableSingletons$TradesRouteKt` {

    /**
     * The argument is parsed from the entry's nullable arguments Bundle before TradesScreen
     * receives both.
     */
    internal val `lambda$2131317343`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TradesScreen(it, TradesRoute.argument(it.arguments))
    }

}
