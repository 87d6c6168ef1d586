/*
 * Receives a JSON string result posted to a back-stack entry's saved state, decodes it as a crypto
 * picker argument, passes it to the callback and then clears the key.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import kotlinx.serialization.json.Json

class HandleResultObserver<T>(
    private val onUpdate: (CryptoPickerArgument) -> Unit,
    private val entry: NavBackStackEntry,
    private val key: String
) : Observer<String?> {
    /**
     * A null value is ignored and yields Unit. This includes the null written by the clear below,
     * which is delivered back to this same observer.
     */
    override fun onChanged(value: String?) =
        value?.let {
            onUpdate(
                Json.decodeFromString<CryptoPickerArgument>(value)
            )
            // Clear the result so it is delivered only once
            entry.savedStateHandle.set<String>(key, null)
        } ?: Unit
}
