/*
 * Builds a no-argument click callback that sends OnCaptureSaving to onEvent on every invocation.
 */
package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

internal class CaptureContentOvalSaveClick(
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
) : () -> Unit {

    override fun invoke() = onEvent(VerificationSessionContract.Event.OnCaptureSaving)
}
