/*
 * Turns any capture failure into the OnCaptureError event; the throwable is not passed on, so the
 * event carries no cause.
 */
package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

private class CaptureErrorListener(
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        this.onEvent(VerificationSessionContract.Event.OnCaptureError)
    }
}
