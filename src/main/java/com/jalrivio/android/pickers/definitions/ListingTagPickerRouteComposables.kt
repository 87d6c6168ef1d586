package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import app.navigation.CoroutineScopeHolder

/**
 * Passes the tag held in this entry's route arguments.
 */
@Composable
fun CoroutineScopeHolder.renderListingTagPickerRoute() {
    with(this.backStackEntry) {
        ListingTagPicker(
            ListingTagPickerRoute.argument(arguments).tag,
        )
    }
}
