/*
 * Ends a Compose disposable effect by removing observer from the saved-state LiveData that
 * handleResult holds under key; it must be the same observer that was registered there.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

private class OffersScreenCreateListingResultDisposable(
    private val handleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>,
): DisposableEffectResult {
    override fun dispose() {
        handleResult.savedStateHandle.getLiveData<String?>(key).removeObserver(observer)
    }
}
