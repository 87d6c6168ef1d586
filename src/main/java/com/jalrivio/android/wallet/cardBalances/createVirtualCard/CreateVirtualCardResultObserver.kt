/*
 * Turns each non-null JSON string posted under a saved-state key into a CryptoPickerArgument and
 * passes it to onUpdate. It then clears the key so the same result is not handled twice.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument

import kotlinx.serialization.json.Json

class CreateVirtualCardResultObserver(
    private val onUpdate: (CryptoPickerArgument) -> Unit,
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
): Observer<String?> {
    override fun onChanged(value: String?) {
        value.let { resultJson ->
            resultJson?.let {
                // Malformed JSON throws here, before onUpdate runs and before the key is cleared.
                val result = Json.decodeFromString<CryptoPickerArgument>(resultJson)
                onUpdate(result)
                // Setting null fires onChanged again with null, which the null check skips.
                thisHandleResult.savedStateHandle.set<String>(key, null)
            }
        }
    }
}
