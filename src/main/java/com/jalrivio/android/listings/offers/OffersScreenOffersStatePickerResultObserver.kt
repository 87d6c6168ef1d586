/*
 * Reads the offers-state picker result from saved state as JSON, decodes it to an
 * OffersStatePickerArgument, forwards it to onUpdate and afterwards sets the key to null.
 */
package com.jalrivio.android.listings.offers

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

import com.jalrivio.shared.domain.navigation.pickers.OffersStatePickerArgument

import kotlinx.serialization.json.Json

private class OffersScreenOffersStatePickerResultObserver<T>(
    private val onUpdate: (OffersStatePickerArgument) -> Unit,
    private val handleResult: NavBackStackEntry,
    private val key: String,
): Observer<String?> {
    override fun onChanged(value: String?) {
        value?.let {
            val decodedArgument: OffersStatePickerArgument =
                Json.decodeFromString(value)
            // onUpdate runs before the key is cleared; if it throws, the stored result stays in
            // place.
            onUpdate.invoke(decodedArgument)
            handleResult.savedStateHandle.set<String?>(key, null)
        }
    }
}
