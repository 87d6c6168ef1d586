/*
 * Consumes a create-listing result that arrives as a JSON string in a back-stack entry's saved
 * state: it decodes the string, passes the result to onUpdate, then clears key.
 */
package com.jalrivio.android.listings.offers

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

import com.jalrivio.shared.domain.navigation.listings.CreateListingOutput

import kotlinx.serialization.json.Json

private class OffersScreenCreateListingResultObserver<T>(
    private val onUpdate: (CreateListingOutput) -> Unit,
    private val handleResult: NavBackStackEntry,
    private val key: String,
): Observer<String?> {

    override fun onChanged(value: String?) {
        // Null values are skipped, including the null written when the key is cleared.
        value?.let {
            val decodedArgument: CreateListingOutput =
                Json.decodeFromString(value)
            onUpdate.invoke(decodedArgument)
            handleResult.savedStateHandle.set<String?>(key, null)
        }
    }

}
