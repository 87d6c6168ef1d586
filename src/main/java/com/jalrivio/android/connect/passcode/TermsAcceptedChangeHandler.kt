/*
 * Sends each change of the terms-accepted flag as OnTermsAccepted, so false is forwarded as well
 * as true.
 */
package com.jalrivio.android.connect.passcode

import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract

internal class TermsAcceptedChangeHandler(
    private val onEvent: (PasscodeContract.Event) -> Unit,
) : (Boolean) -> Unit {
    override operator fun invoke(accepted: Boolean) {
        onEvent(PasscodeContract.Event.OnTermsAccepted(accepted))
    }
}
