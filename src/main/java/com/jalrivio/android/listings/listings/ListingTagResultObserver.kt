/*
 * Reads a JSON result written under a saved-state key, decodes it to a ListingTagPickerArgument
 * and passes it to onUpdate. Each value is delivered once, and ListingTagResultDisposable can
 * detach the observer.
 */
package com.jalrivio.android.listings.listings

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.ListingTagPickerArgument
import kotlinx.serialization.json.Json

class ListingTagResultObserver(
    private val onUpdate: (ListingTagPickerArgument) -> Unit,
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Skips null, which arrives both before any result exists and right after this observer
        // clears the key.
        value?.let {
            val json = Json.Default
            // Malformed JSON makes this throw, so the callback never runs and the key keeps its
            // string.
            val listingTagPickerArgument = json.decodeFromString<ListingTagPickerArgument>(
                deserializer = ListingTagPickerArgument.serializer(),
                string = value
            )
            onUpdate(listingTagPickerArgument)
            // Clear the consumed result so it is not delivered again.
            thisHandleResult.savedStateHandle[key] = null
        }
    }
}
