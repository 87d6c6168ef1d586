/*
 * Passes every non-null string stored under one key of a back stack entry to a callback.
 */
package com.jalrivio.android.account.settings

import androidx.navigation.NavBackStackEntry

internal class SettingsResultObserver3(
    private val onUpdate: (String) -> Unit,
    private val holder: NavBackStackEntry,
    private val key: String
) : SettingsResultObserver {
    override fun onChanged(value: String?) {
        // Ignores the null that clearing writes back.
        value?.let {
            onUpdate(it)

            // Clear the consumed result.
            holder.savedStateHandle[key] = null
        }
    }
}
