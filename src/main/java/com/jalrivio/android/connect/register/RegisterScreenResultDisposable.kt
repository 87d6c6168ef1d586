/*
 * Cleanup returned from a DisposableEffect: on dispose it detaches the observer from the
 * saved-state LiveData for key, so results stop arriving once the screen leaves composition.
 */
package com.jalrivio.android.connect.register

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

class RegisterScreenResultDisposable(
    private val handleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>
) : DisposableEffectResult {

    override fun dispose() {
        handleResult.savedStateHandle.getLiveData<String>(key).removeObserver(observer)
    }

}
