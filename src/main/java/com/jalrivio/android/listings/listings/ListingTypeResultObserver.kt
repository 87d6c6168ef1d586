/*
 * Decodes a JSON string from a saved-state key into a ListingTypePickerArgument, passes it to
 * onUpdate and clears the key. ListingTypeResultDisposable accepts an Observer<String?> like this
 * one and can remove it.
 */
package com.jalrivio.android.listings.listings

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.ListingTypePickerArgument
import kotlinx.serialization.json.Json

class ListingTypeResultObserver(
    private val onUpdate: (ListingTypePickerArgument) -> Unit,
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null values are ignored. They include the null that this observer writes when it clears
        // the key.
        value?.let {
            val json = Json.Default
            // If decoding fails, the exception escapes before onUpdate, and the key still holds
            // the undecodable string.
            val listingTypePickerArgument = json.decodeFromString<ListingTypePickerArgument>(
                deserializer = ListingTypePickerArgument.serializer(),
                string = value
            )
            onUpdate(listingTypePickerArgument)
            // Clear the consumed result so it is not delivered again.
            thisHandleResult.savedStateHandle[key] = null
        }
    }
}
