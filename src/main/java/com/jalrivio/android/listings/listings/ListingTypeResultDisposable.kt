/*
 * Removes a listing type result observer from its saved-state LiveData when the effect is
 * disposed.
 */
package com.jalrivio.android.listings.listings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class ListingTypeResultDisposable(
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Fetching the LiveData by the same key finds the one the observer was attached to, so
        // only that observer is removed.
        thisHandleResult.savedStateHandle.getLiveData<String>(key).removeObserver(observer)
    }
}
