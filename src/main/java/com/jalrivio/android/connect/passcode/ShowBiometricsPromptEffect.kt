/*
 * Shows the biometric prompt only when the unlock state reports biometrics as available and
 * showing, and sends the prompt's outcome back as a success or failure event.
 */
package com.jalrivio.android.connect.passcode

import android.content.Context

import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract

internal class ShowBiometricsPromptEffect(
    private val state: PasscodeContract.State,
    private val context: Context,
    private val onEvent: (PasscodeContract.Event) -> Unit,
) {
    suspend operator fun invoke() {
        // state must be PasscodeContract.State.Unlock, because this plain cast throws
        // ClassCastException for any other state.
        with(state as PasscodeContract.State.Unlock) {
            val available = biometricsState as? PasscodeContract.BiometricsState.Available
            // Biometrics that are not Available, or that are Available with isShowing false, leave
            // the call doing nothing.
            if (available != null && available.isShowing) {
                showBiometricsPrompt(
                    context,
                    onBiometricsVerified = BiometricsVerificationSuccessAction(onEvent),
                    onBiometricsFailed = BiometricsVerificationFailAction(onEvent),
                )
            }
        }
    }
}
