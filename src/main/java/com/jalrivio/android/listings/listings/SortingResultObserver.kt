/*
 * Decodes a JSON string stored under a saved-state key into a SortingPickerArgument, passes it to
 * onUpdate and clears the key. SortingResultDisposable takes an observer of this type and can
 * detach it.
 */
package com.jalrivio.android.listings.listings

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.SortingPickerArgument
import kotlinx.serialization.json.Json

class SortingResultObserver(
    private val onUpdate: (SortingPickerArgument) -> Unit,
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null is ignored, including the null emitted after this observer clears the key.
        value?.let {
            val json = Json.Default
            // Invalid JSON throws here, before onUpdate runs and before the key is cleared.
            val sortingPickerArgument = json.decodeFromString<SortingPickerArgument>(
                deserializer = SortingPickerArgument.serializer(),
                string = value
            )
            onUpdate(sortingPickerArgument)
            // Clear the consumed result so it is not delivered again.
            thisHandleResult.savedStateHandle[key] = null
        }
    }
}
