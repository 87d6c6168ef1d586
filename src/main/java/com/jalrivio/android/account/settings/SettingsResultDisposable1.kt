package com.jalrivio.android.account.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavBackStackEntry

/**
 * Stops observing the saved result when the effect is disposed.
 */
internal class SettingsResultDisposable1(
    private val holder: NavBackStackEntry,
    private val key: String,
    private val observer: SettingsResultObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Removal only takes effect if this observer was registered on this key's LiveData.
        holder.savedStateHandle.getLiveData<String>(key).removeObserver(observer)
    }
}
