package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import app.navigation.CoroutineScopeHolder

/**
 * Passes the vaspProvider value held in this entry's route arguments.
 */
@Composable
fun CoroutineScopeHolder.renderVaspProvidersPickerRoute() {
    with (this.backStackEntry) {
        VaspProviderPicker(VaspProvidersPickerRoute.argument(arguments).vaspProvider)
    }
}
