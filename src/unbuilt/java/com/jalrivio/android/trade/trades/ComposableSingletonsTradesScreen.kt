/*
 * Composables for the trades screen: a swipe-to-refresh indicator, a 50 dp loading indicator, and
 * four TradesContent renders. The four renders share the ACTIVE group filter and a no-op second
 * argument. They differ in which trade list holds three sample trades: the pending list, neither
 * list, or the active list in two identical renders.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.composables.indicator.SwipeToRefreshActivityIndicator
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.features.trade.previews.OpenTradePreviews
import com.jalrivio.shared.features.trade.ui.trades.FilterState
import com.jalrivio.shared.features.trade.ui.trades.TradesContract
import com.google.accompanist.swiperefresh.SwipeRefreshState

internal object `ComposableSingletons$TradesScreenKt` {

    /**
     * Both parameters pass straight through; the SwipeRefreshState object is handed on as is, and
     * refreshTrigger becomes the indicator's refreshTriggerDistance unchanged.
     */
    internal val `lambda$702022811`: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTrigger ->
        SwipeToRefreshActivityIndicator(
            state = state,
            refreshTriggerDistance = refreshTrigger
        )
    }

    /**
     * The receiver is AnimatedVisibilityScope, so this indicator can only be placed inside an
     * AnimatedVisibility content block, and that block decides when it shows.
     */
    internal val `lambda$597686333`: @Composable AnimatedVisibilityScope.() -> Unit = {
        ActivityIndicator(Modifier.size(50.dp))
    }

    /**
     * Three identical sample trades fill pendingTrades, while activeTrades keeps its State
     * default.
     */
    internal val `lambda$186256470`: @Composable () -> Unit = {
        TradesContent(
            TradesContract.State(
                filterState = FilterState(group = TradesGroup.ACTIVE),
                pendingTrades = listOf(
                    OpenTradePreviews.trade(),
                    OpenTradePreviews.trade(),
                    OpenTradePreviews.trade()
                )
            ),
            {}
        )
    }

    /**
     * Neither trade list is set, so both keep whatever defaults State declares for them.
     */
    internal val `lambda$2120218743`: @Composable () -> Unit = {
        TradesContent(
            TradesContract.State(
                filterState = FilterState(group = TradesGroup.ACTIVE)
            ),
            {}
        )
    }

    /**
     * The three sample trades go into activeTrades instead of pendingTrades.
     */
    internal val `lambda$-472317952`: @Composable () -> Unit = {
        TradesContent(
            TradesContract.State(
                filterState = FilterState(group = TradesGroup.ACTIVE),
                activeTrades = listOf(
                    OpenTradePreviews.trade(),
                    OpenTradePreviews.trade(),
                    OpenTradePreviews.trade()
                )
            ),
            {}
        )
    }

    /**
     * The state is the same as in the previous lambda, so this renders the same three active
     * trades.
     */
    internal val `lambda$739898273`: @Composable () -> Unit = {
        TradesContent(
            TradesContract.State(
                filterState = FilterState(group = TradesGroup.ACTIVE),
                activeTrades = listOf(
                    OpenTradePreviews.trade(),
                    OpenTradePreviews.trade(),
                    OpenTradePreviews.trade()
                )
            ),
            {}
        )
    }

}
