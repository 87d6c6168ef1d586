/*
 * Error callback for a capture that ignores the Throwable it receives and sends only the generic
 * OnCaptureError event, so the cause does not reach the event handler.
 */
package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event

internal class CaptureErrorHandler(
    private val onEvent: (Event) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        onEvent(
            Event.OnCaptureError
        )
    }
}
