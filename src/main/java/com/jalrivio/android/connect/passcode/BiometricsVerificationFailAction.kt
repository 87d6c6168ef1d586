/*
 * Turns a failed biometric check into an OnBiometricsVerificationFail event;
 * ShowBiometricsPromptEffect passes it as the prompt's failure callback.
 */
package com.jalrivio.android.connect.passcode

import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract

internal class BiometricsVerificationFailAction(
    private val onEvent: (PasscodeContract.Event) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onEvent(PasscodeContract.Event.OnBiometricsVerificationFail)
    }
}
