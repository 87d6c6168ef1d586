package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event

internal class FlashToggleAction(
    private val onEvent: (Event) -> Unit
) : () -> Unit {

    /**
     * Only sends the toggle request; this class keeps no flash state.
     */
    override fun invoke() {
        onEvent(
            Event.OnFlashToggle
        )
    }
}
