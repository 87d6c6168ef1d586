package com.jalrivio.android.listings.listings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class ListingTypeResultDisposable(
    private val thisHandleResult: v6.k_2,
    private val key: String,
    private val observer: Observer<String>,
) : DisposableEffectResult {
    /**
     * Key and observer must match those used at registration, or it stays attached.
     */
    override fun dispose() {
        thisHandleResult.a().b<String>(key).removeObserver(observer)
    }
}
