/*
 * Cleanup result for a DisposableEffect: on dispose it removes the given observer from the owner's
 * lifecycle, so the observer stops getting events.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(
        observer = observer
    )
}
