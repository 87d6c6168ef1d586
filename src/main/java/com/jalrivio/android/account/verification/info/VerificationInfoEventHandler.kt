/*
 * Adapts the verification info view model to a plain event-callback function type, so any
 * composable expecting a callback can take it and every event goes straight to onEvent.
 */
package com.jalrivio.android.account.verification.info

import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel

class VerificationInfoEventHandler(
    private val viewModel: VerificationInfoViewModel,
) : (VerificationInfoContract.Event) -> Unit {
    override fun invoke(event: VerificationInfoContract.Event) {
        viewModel.onEvent(event)
    }
}
