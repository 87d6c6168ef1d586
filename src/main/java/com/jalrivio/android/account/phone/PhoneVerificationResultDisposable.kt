/*
 * Lets a composable receive a result that another screen writes into a navigation back stack
 * entry's saved state, for as long as the composable stays in composition. handleResult attaches a
 * PhoneVerificationResultObserver to the saved-state LiveData for the key. It returns a
 * PhoneVerificationResultDisposable that removes that same observer when the effect is disposed.
 */
package com.jalrivio.android.account.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument

internal class PhoneVerificationResultDisposable(
    private val thisHandleResultInlined: NavBackStackEntry,
    private val keyInlined: String,
    private val observerInlined: Observer<String?>,
) : DisposableEffectResult {

    override fun dispose() {
        // getLiveData returns the same LiveData for a key already in use, so this detaches exactly
        // the observer that handleResult registered.
        thisHandleResultInlined.savedStateHandle.getLiveData<String>(keyInlined).removeObserver(observerInlined)
    }
}

@Composable
internal fun NavBackStackEntry.handleResult(
    key: String,
    onUpdate: (CountriesPickerArgument) -> Unit
) {
    val thisHandleResult = this
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect restarts only when key or lifecycleOwner changes; a new onUpdate lambda alone
    // keeps the observer built with the earlier one.
    DisposableEffect(key, lifecycleOwner) {
        val observer = PhoneVerificationResultObserver(
            onUpdate = onUpdate,
            thisHandleResult = thisHandleResult,
            key = key,
        )
        thisHandleResult.savedStateHandle.getLiveData<String>(key).observe(lifecycleOwner, observer)

        PhoneVerificationResultDisposable(thisHandleResultInlined = thisHandleResult, keyInlined = key, observerInlined = observer)
    }
}
