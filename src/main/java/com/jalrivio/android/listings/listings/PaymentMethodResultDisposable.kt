package com.jalrivio.android.listings.listings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class PaymentMethodResultDisposable(
    private val thisHandleResult: v6.k_2,
    private val key: String,
    private val observer: Observer<String>,
) : DisposableEffectResult {
    /**
     * Uses the key and observer given at registration; different ones leave the observer attached.
     */
    override fun dispose() {
        thisHandleResult.a().b<String>(key).removeObserver(observer)
    }
}
