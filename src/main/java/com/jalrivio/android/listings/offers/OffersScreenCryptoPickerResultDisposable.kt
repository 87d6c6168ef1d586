/*
 * Cleanup for a crypto picker result: dispose fetches the LiveData under key from handleResult's
 * saved state and detaches observer, so no further results reach it.
 */
package com.jalrivio.android.listings.offers

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

private class OffersScreenCryptoPickerResultDisposable(
    private val handleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>,
): DisposableEffectResult {
    override fun dispose() {
        handleResult.savedStateHandle.getLiveData<String?>(key).removeObserver(observer)
    }

}
