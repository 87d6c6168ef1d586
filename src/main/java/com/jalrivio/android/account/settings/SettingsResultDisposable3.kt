/*
 * Unregisters a saved-result observer for one back stack entry key when its Compose effect leaves,
 * so no further results arrive.
 */
package com.jalrivio.android.account.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavBackStackEntry

internal class SettingsResultDisposable3(
    private val holder: NavBackStackEntry,
    private val key: String,
    private val observer: SettingsResultObserver
) : DisposableEffectResult {
    override fun dispose() {
        holder.savedStateHandle.getLiveData<String>(key).removeObserver(observer)
    }
}
