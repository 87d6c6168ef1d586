/*
 * Receives crypto picker results from saved state as JSON, decodes them into CryptoPickerArgument
 * and forwards them, then resets the key to null. The null that follows is ignored, so each result
 * is handled once.
 */
package com.jalrivio.android.wallet.balances

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import kotlinx.serialization.json.Json

class WalletScreenSelectionObserver(
    private val onUpdate: (CryptoPickerArgument) -> Unit,
    private val entry: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value == null) {
            return
        }
        val json = Json
        val deserializedValue = json.decodeFromString(CryptoPickerArgument.serializer(), value)
        onUpdate(deserializedValue)
        entry.savedStateHandle[key] = null
    }
}
