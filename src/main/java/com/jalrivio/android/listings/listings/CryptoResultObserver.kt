/*
 * Decodes a JSON result string posted to the back stack entry's saved state and passes the
 * resulting CryptoPickerArgument to onUpdate. A disposable such as CryptoResultDisposable can
 * later remove it through its key.
 */
package com.jalrivio.android.listings.listings

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import kotlinx.serialization.json.Json

class CryptoResultObserver(
    private val onUpdate: (CryptoPickerArgument) -> Unit,
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null value means there is no result yet or it was already cleared, so it is skipped.
        // This includes the null written below, which triggers this observer again.
        value?.let {
            val json = Json.Default
            // If the JSON is malformed, decodeFromString throws before the key is cleared, so the
            // bad string stays stored.
            val cryptoPaymentMethodPickerArgument = json.decodeFromString<CryptoPickerArgument>(
                deserializer = CryptoPickerArgument.serializer(),
                string = value
            )
            onUpdate(cryptoPaymentMethodPickerArgument)
            // Clear the consumed result so it is not delivered again.
            thisHandleResult.savedStateHandle[key] = null
        }
    }
}
