/*
 * Adapts the event handler into a no-argument callback that sends Event.OnFlashToggle on every
 * invocation.
 */
package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event

internal class FlashToggleAction(
    private val onEvent: (Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(Event.OnFlashToggle)
    }
}
