package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import app.navigation.CoroutineScopeHolder

/**
 * Passes the offers state held in this entry's route arguments.
 */
@Composable
fun CoroutineScopeHolder.renderOffersStatePickerRoute() {
    with(this.backStackEntry) {
        OffersStatePicker(OffersStatePickerRoute.argument(arguments).offersState)
    }
}
