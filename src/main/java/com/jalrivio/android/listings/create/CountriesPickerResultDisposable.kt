/*
 * Ends a picker-result subscription when its Compose effect leaves. dispose looks up the LiveData
 * for key in the entry's SavedStateHandle and detaches the observer from it.
 */
package com.jalrivio.android.listings.create

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry

internal class CountriesPickerResultDisposable(
    private val handleResult: NavBackStackEntry,
    private val key: String,
    private val observer: Observer<String?>
) : DisposableEffectResult {

    override fun dispose() {
        handleResult
            .savedStateHandle
            .getLiveData<String>(key = key)
            .removeObserver(observer)
    }
}
