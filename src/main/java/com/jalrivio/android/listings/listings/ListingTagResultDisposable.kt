package com.jalrivio.android.listings.listings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class ListingTagResultDisposable(
    private val thisHandleResult: v6.k_2,
    private val key: String,
    private val observer: Observer<String>,
) : DisposableEffectResult {
    /**
     * Key and observer must match registration, or the observer stays attached.
     */
    override fun dispose() {
        thisHandleResult.a().b<String>(key).removeObserver(observer)
    }
}
