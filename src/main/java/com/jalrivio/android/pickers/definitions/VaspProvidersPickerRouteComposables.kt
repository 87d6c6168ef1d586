/*
 * Draws the VaspProvider picker for a back-stack entry, passing it the vaspProvider decoded from
 * its route arguments.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun NavBackStackEntry.renderVaspProvidersPickerRoute() {
    with (this) {
        VaspProviderPicker(VaspProvidersPickerRoute.argument(arguments).vaspProvider)
    }
}
