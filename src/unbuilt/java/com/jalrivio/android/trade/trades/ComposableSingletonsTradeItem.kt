/*
 * Four composables that render TradeItem with the sample trade from OpenTradePreviews and a
 * trailing lambda that does nothing. The first two use the trade as it is, and the last two use
 * the advertiser variant.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.runtime.Composable
import com.jalrivio.shared.features.trade.previews.OpenTradePreviews

internal object `ComposableSingletons$TradeItemKt` {

    internal val `lambda$-1931850402`: @Composable () -> Unit = {
        TradeItem(trade = OpenTradePreviews.trade()) {}
    }

    internal val `lambda$1761431028`: @Composable () -> Unit = {
        TradeItem(trade = OpenTradePreviews.trade()) {}
    }

    /**
     * copy changes only isAdvertiser, so this trade matches the sample used above in every other
     * field.
     */
    internal val `lambda$-638401388`: @Composable () -> Unit = {
        TradeItem(trade = OpenTradePreviews.trade().copy(isAdvertiser = true)) {}
    }

    internal val `lambda$-100976086`: @Composable () -> Unit = {
        TradeItem(trade = OpenTradePreviews.trade().copy(isAdvertiser = true)) {}
    }

}
