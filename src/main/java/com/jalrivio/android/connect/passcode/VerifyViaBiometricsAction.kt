/*
 * Sends OnVerifyViaBiometrics to the supplied handler, so a no-argument callback can raise the
 * verify-via-biometrics event.
 */
package com.jalrivio.android.connect.passcode

import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract

internal class VerifyViaBiometricsAction(
    private val onEvent: (PasscodeContract.Event) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onEvent(PasscodeContract.Event.OnVerifyViaBiometrics)
    }
}
