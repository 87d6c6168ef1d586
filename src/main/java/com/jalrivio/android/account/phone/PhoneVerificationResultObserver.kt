/*
 * Turns the string result stored under a saved-state key into a typed callback. The observer is
 * attached by handleResult and handles each non-null value once, because it resets the key after
 * use.
 */
package com.jalrivio.android.account.phone

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import kotlinx.serialization.json.Json

/**
 * Decodes a JSON-encoded [CountriesPickerArgument] result and clears it from the saved state afterwards.
 */
internal class PhoneVerificationResultObserver(
    private val onUpdate: (CountriesPickerArgument) -> Unit,
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {

    override fun onChanged(value: String?) {
        if (value != null) {
            val result = Json.decodeFromString(CountriesPickerArgument.serializer(), value)
            onUpdate(result)
            // Setting null fires onChanged again with null, which the check above skips; if
            // decoding throws, neither onUpdate nor this reset runs.
            thisHandleResult.savedStateHandle.set<String>(key, null)
        }
    }
}
