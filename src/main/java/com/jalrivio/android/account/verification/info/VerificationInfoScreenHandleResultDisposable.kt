/*
 * Detaches a result observer from a back stack entry's saved-state LiveData when the
 * DisposableEffect leaves composition, so it stops receiving results. The key and observer must be
 * the ones used when observing, or nothing is removed.
 */
package com.jalrivio.android.account.verification.info

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class VerificationInfoScreenHandleResultDisposable(
    private val handleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>,
) : DisposableEffectResult {

    override fun dispose() {
        handleResult.savedStateHandle.getLiveData<String>(key).removeObserver(observer)
    }
}
