/*
 * Detaches a payment method result observer from its saved-state LiveData when the effect is
 * disposed.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class PaymentMethodResultDisposable(
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>,
) : DisposableEffectResult {
    override fun dispose() {
        // getLiveData returns the LiveData for this key, so removeObserver detaches the observer
        // that was registered on it.
        thisHandleResult.savedStateHandle.getLiveData<String>(key).removeObserver(observer)
    }
}
