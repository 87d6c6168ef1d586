/*
 * Observes the currency picker's JSON result in saved state; each non-null string is decoded to
 * CurrencyPickerArgument, sent to onUpdate and then replaced with null.
 */
package com.jalrivio.android.listings.offers

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument

import kotlinx.serialization.json.Json

private class OffersScreenCurrencyPickerResultObserver<T>(
    private val onUpdate: (CurrencyPickerArgument) -> Unit,
    private val handleResult: NavBackStackEntry,
    private val key: String,
): Observer<String?> {
    override fun onChanged(value: String?) {
        value?.let {
            val decodedArgument: CurrencyPickerArgument =
                Json.decodeFromString(value)
            onUpdate.invoke(decodedArgument)
            // After the reset, a later observer of this key receives only null, which is skipped.
            handleResult.savedStateHandle.set<String?>(key, null)
        }
    }

}
