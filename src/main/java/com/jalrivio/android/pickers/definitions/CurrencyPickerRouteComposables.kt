/*
 * Draws the currency picker for a back-stack entry, passing it the currency decoded from the
 * entry's route arguments.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun NavBackStackEntry.renderCurrencyPickerRoute() {
    with (this) {
        CurrencyPicker(
            CurrencyPickerRoute.argument(arguments).currency,
        )
    }

}
