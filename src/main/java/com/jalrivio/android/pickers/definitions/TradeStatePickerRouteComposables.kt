package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import app.navigation.CoroutineScopeHolder

/**
 * Passes the trade state held in this entry's route arguments.
 */
@Composable
fun CoroutineScopeHolder.renderTradeStatePickerRoute() {
    with (this.backStackEntry) {
        TradeStatePicker(TradeStatePickerRoute.argument(arguments).tradeState)
    }
}
