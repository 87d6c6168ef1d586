/*
 * Converts a JSON string stored under a saved-state key into a CurrencyPickerArgument and passes
 * it to onUpdate, then consumes the entry. CurrencyResultDisposable accepts an observer of this
 * type and detaches it.
 */
package com.jalrivio.android.listings.listings

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import kotlinx.serialization.json.Json

class CurrencyResultObserver(
    private val onUpdate: (CurrencyPickerArgument) -> Unit,
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null is ignored. Clearing the key re-emits null, and without this guard that would be
        // decoded.
        value?.let {
            val json = Json.Default
            // Invalid input throws here, so onUpdate is skipped and the stored string is not
            // cleared.
            val currencyPickerArgument = json.decodeFromString<CurrencyPickerArgument>(
                deserializer = CurrencyPickerArgument.serializer(),
                string = value
            )
            onUpdate(currencyPickerArgument)
            // Clear the consumed result so it is not delivered again.
            thisHandleResult.savedStateHandle[key] = null
        }
    }
}
