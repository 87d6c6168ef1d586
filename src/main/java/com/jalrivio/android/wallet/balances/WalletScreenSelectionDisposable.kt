/*
 * Ends the crypto picker result subscription: when the composition effect is disposed, it removes
 * the given observer from the saved-state LiveData under key.
 */
package com.jalrivio.android.wallet.balances

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class WalletScreenSelectionDisposable(
    private val entry: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>,
) : DisposableEffectResult {
    override fun dispose() {
        entry.savedStateHandle.getLiveData<String>(key).removeObserver(observer)
    }
}
