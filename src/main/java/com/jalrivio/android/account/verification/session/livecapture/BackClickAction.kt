/*
 * Forwards a back tap to the verification session as one OnBackClicked event, usable as a
 * no-argument callback.
 */
package com.jalrivio.android.account.verification.session.livecapture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

internal class BackClickAction(
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(VerificationSessionContract.Event.OnBackClicked)
    }
}
