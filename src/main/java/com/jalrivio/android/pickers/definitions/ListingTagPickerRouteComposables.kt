/*
 * Draws the listing tag picker for a back-stack entry, passing it the tag decoded from the entry's
 * route arguments.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun NavBackStackEntry.renderListingTagPickerRoute() {
    with(this) {
        ListingTagPicker(
            ListingTagPickerRoute.argument(arguments).tag,
        )
    }
}
