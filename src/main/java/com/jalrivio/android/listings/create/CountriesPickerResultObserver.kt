/*
 * Receives a countries picker result stored as JSON under key in a back stack entry's
 * SavedStateHandle, decodes it into a CountriesPickerArgument and hands it to onUpdate.
 */
package com.jalrivio.android.listings.create

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import kotlinx.serialization.json.Json

internal class CountriesPickerResultObserver<T>(
    private val onUpdate: (CountriesPickerArgument) -> Unit,
    private val handleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {

    override fun onChanged(value: String?) {
        // Null is skipped. This also ignores the null that the clearing step below writes back,
        // which reaches this observer again.
        if (value != null) {
            val result = Json.decodeFromString(CountriesPickerArgument.serializer(), string = value)
            onUpdate(result)
            // Clear the result so it is delivered only once.
            handleResult.savedStateHandle[key] = null
        }
    }

}
