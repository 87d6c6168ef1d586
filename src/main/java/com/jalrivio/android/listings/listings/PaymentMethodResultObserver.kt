/*
 * Decodes a JSON string posted under a saved-state key into a PaymentMethodPickerArgument, passes
 * it to onUpdate and clears the key so it is not delivered again. PaymentMethodResultDisposable
 * accepts this observer type and detaches it.
 */
package com.jalrivio.android.listings.listings

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import kotlinx.serialization.json.Json

class PaymentMethodResultObserver(
    private val onUpdate: (PaymentMethodPickerArgument) -> Unit,
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null is skipped. It appears before any result and again after the clear below.
        value?.let {
            val json = Json.Default
            // A malformed string throws here, so onUpdate is skipped and the value is not cleared.
            val paymentMethodPickerArgument = json.decodeFromString<PaymentMethodPickerArgument>(
                deserializer = PaymentMethodPickerArgument.serializer(),
                string = value
            )
            onUpdate(paymentMethodPickerArgument)
            // Clear the consumed result so it is not delivered again.
            thisHandleResult.savedStateHandle[key] = null
        }
    }
}
