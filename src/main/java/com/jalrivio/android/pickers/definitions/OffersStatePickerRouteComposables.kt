/*
 * Draws the offers state picker for a back-stack entry, passing it the offersState decoded from
 * its route arguments.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun NavBackStackEntry.renderOffersStatePickerRoute() {
    with(this) {
        OffersStatePicker(OffersStatePickerRoute.argument(arguments).offersState)
    }
}
