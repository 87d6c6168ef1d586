package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event

internal class BackClickAction(
    private val onEvent: (Event) -> Unit
) : () -> Unit {

    /**
     * Only forwards OnBackClicked; this class does no navigation itself.
     */
    override fun invoke() {
        onEvent(
            Event.OnBackClicked
        )
    }
}
