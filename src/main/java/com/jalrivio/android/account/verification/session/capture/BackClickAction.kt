/*
 * Adapts the event handler into a no-argument callback that sends Event.OnBackClicked each time it
 * runs.
 */
package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event

internal class BackClickAction(
    private val onEvent: (Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(Event.OnBackClicked)
    }
}
