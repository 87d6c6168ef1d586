package com.jalrivio.android.trade.open

import androidx.compose.runtime.Composable
import app.anim.o_2
import app.navigation.k_2

/**
 * The screen lambda is held once in this object, so every registration of the destination passes
 * the same instance.
 */
internal object ComposableSingletonsOpenTradeRouteKt {
    // Screen content of the open-trade destination, fed with the argument read from the back stack entry.
    internal val openTradeScreenContent: @Composable o_2.(k_2) -> Unit = {
        OpenTradeScreen(it, OpenTradeRoute.argument(it.A.a()))
    }
}
