/*
 * Launches a coroutine in the receiving scope that sends a retry-click event to the verification
 * info view model, returning the Job so callers can cancel it.
 */
package com.jalrivio.android.account.verification.info

import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.verificationInfoRetry(viewModel: VerificationInfoViewModel) = launch {
    viewModel.onEvent(VerificationInfoContract.Event.OnRetryClicked)
}
