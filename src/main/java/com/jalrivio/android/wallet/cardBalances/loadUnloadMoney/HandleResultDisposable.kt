/*
 * Removes an observer from the saved-state LiveData stored under a given key of a back-stack entry
 * when the Compose effect that registered it is disposed.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class HandleResultDisposable(
    private val entry: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>
) : DisposableEffectResult {
    override fun dispose() =
        entry.savedStateHandle.getLiveData<String?>(key).removeObserver(observer)
}
