package com.jalrivio.android.account.settings

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

/**
 * Observer of string results stored in the saved state.
 */
internal typealias SettingsResultObserver = Observer<String?>

/**
 * Delivers a non-null result and then clears it by setting the saved value to `null`,
 * so the same result is not delivered again.
 */
internal class SettingsResultObserver1(
    private val onUpdate: (String) -> Unit,
    private val holder: NavBackStackEntry,
    private val key: String
) : SettingsResultObserver {
    override fun onChanged(value: String?) {
        // Writing null below triggers another onChanged with null, which this let skips, so
        // nothing repeats.
        value?.let {
            // Runs before the clear, so the callback gets the stored value.
            onUpdate(it)

            // Clear the consumed result.
            holder.savedStateHandle[key] = null
        }
    }
}
