/*
 * Handles a payment method picker result: a non-null JSON string under key is decoded to
 * PaymentMethodPickerArgument, given to onUpdate, then set to null in saved state.
 */
package com.jalrivio.android.listings.offers

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument

import kotlinx.serialization.json.Json

private class OffersScreenPaymentMethodPickerResultObserver<T>(
    private val onUpdate: (PaymentMethodPickerArgument) -> Unit,
    private val handleResult: NavBackStackEntry,
    private val key: String,
): Observer<String?> {
    override fun onChanged(value: String?) {
        // Null is skipped, which covers the value written by the reset below.
        value?.let {
            val decodedArgument: PaymentMethodPickerArgument =
                Json.decodeFromString(value)
            onUpdate.invoke(decodedArgument)
            handleResult.savedStateHandle.set<String?>(key, null)
        }
    }
}
