/*
 * When the Compose effect is disposed, observer is unsubscribed from the currency picker's
 * saved-state LiveData at key on handleResult, so no later results reach it.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

private class OffersScreenCurrencyPickerResultDisposable(
    private val handleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>,
): DisposableEffectResult {
    override fun dispose() {
        handleResult.savedStateHandle.getLiveData<String?>(key).removeObserver(observer)
    }
}
