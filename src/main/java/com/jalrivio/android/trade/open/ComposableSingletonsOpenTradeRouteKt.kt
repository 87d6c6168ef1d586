package com.jalrivio.android.trade.open

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * The screen lambda is held once in this object, so every registration of the destination passes
 * the same instance.
 */
internal object ComposableSingletonsOpenTradeRouteKt {
    // Screen content of the open-trade destination, fed with the argument read from the back stack entry.
    internal val openTradeScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        OpenTradeScreen(it, OpenTradeRoute.argument(it.arguments))
    }
}
