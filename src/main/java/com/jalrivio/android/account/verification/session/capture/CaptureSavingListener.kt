/*
 * Turns the no-argument saving callback into an OnCaptureSaving event, sent once per call with no
 * other data.
 */
package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

internal class CaptureSavingListener(
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
) : () -> Unit {

    override fun invoke() {
        this.onEvent(VerificationSessionContract.Event.OnCaptureSaving)
    }
}
