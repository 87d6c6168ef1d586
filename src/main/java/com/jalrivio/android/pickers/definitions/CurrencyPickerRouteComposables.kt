package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import app.navigation.CoroutineScopeHolder

/**
 * Passes the currency held in this entry's route arguments.
 */
@Composable
fun CoroutineScopeHolder.renderCurrencyPickerRoute() {
    with (this.backStackEntry) {
        CurrencyPicker(
            CurrencyPickerRoute.argument(arguments).currency,
        )
    }

}
