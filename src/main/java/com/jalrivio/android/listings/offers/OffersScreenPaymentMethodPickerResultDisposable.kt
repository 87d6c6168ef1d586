/*
 * Payment method picker cleanup: on dispose, the saved-state LiveData for key on handleResult is
 * looked up and observer is removed from it, so it stops receiving results.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

private class OffersScreenPaymentMethodPickerResultDisposable(
    private val handleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>,
): DisposableEffectResult {
    override fun dispose() {
        handleResult.savedStateHandle.getLiveData<String?>(key).removeObserver(observer)
    }

}
