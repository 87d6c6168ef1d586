/*
 * Draws the trade state picker for a back-stack entry, passing it the tradeState decoded from its
 * route arguments.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun NavBackStackEntry.renderTradeStatePickerRoute() {
    with (this) {
        TradeStatePicker(TradeStatePickerRoute.argument(arguments).tradeState)
    }
}
