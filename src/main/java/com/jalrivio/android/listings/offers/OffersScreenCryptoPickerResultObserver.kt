/*
 * Turns a JSON string posted under key in handleResult's saved state into a CryptoPickerArgument
 * for onUpdate, then writes null back so the value is handled once.
 */
package com.jalrivio.android.listings.offers

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument

import kotlinx.serialization.json.Json

private class OffersScreenCryptoPickerResultObserver<T>(
    private val onUpdate: (CryptoPickerArgument) -> Unit,
    private val handleResult: NavBackStackEntry,
    private val key: String,
): Observer<String?> {
    override fun onChanged(value: String?) {
        value?.let {
            // Malformed JSON throws here, so neither onUpdate nor the reset to null runs.
            val decodedArgument: CryptoPickerArgument =
                Json.decodeFromString(value)
            onUpdate.invoke(decodedArgument)
            handleResult.savedStateHandle.set<String?>(key, null)
        }
    }
}
