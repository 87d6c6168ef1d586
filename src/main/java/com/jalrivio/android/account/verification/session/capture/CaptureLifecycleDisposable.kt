/*
 * Cleanup result for a DisposableEffect that removes the given CaptureLifecycleObserver from the
 * owner's lifecycle when the effect leaves composition or restarts.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class CaptureLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: CaptureLifecycleObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle
            .removeObserver(
                observer
            )
    }
}
