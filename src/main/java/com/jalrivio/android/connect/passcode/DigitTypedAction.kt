/*
 * Wraps a keypad press into an OnDigitTyped event that carries the digit unchanged; no range check
 * happens here.
 */
package com.jalrivio.android.connect.passcode

import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract

internal class DigitTypedAction(
    private val onEvent: (PasscodeContract.Event) -> Unit,
) : (Int) -> Unit {
    override fun invoke(digit: Int) {
        onEvent(PasscodeContract.Event.OnDigitTyped(digit))
    }
}
