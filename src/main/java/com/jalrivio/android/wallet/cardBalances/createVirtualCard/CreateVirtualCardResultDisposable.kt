/*
 * Detaches a String observer from this back stack entry's saved-state LiveData for one key when
 * the DisposableEffect that returned it is disposed.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class CreateVirtualCardResultDisposable(
    private val thisHandleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>
): DisposableEffectResult {
    override fun dispose() {
        thisHandleResult.savedStateHandle.getLiveData<String>(key).removeObserver(observer)
    }
}
