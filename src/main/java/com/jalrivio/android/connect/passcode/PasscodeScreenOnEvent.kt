/*
 * Adapts a PasscodeViewModel into a plain (Event) -> Unit function: each event passed to invoke
 * goes unchanged to the view model's onEvent.
 */
package com.jalrivio.android.connect.passcode

import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeViewModel

internal class PasscodeScreenOnEvent(
    val receiver: PasscodeViewModel
) : Function1<PasscodeContract.Event, Unit> {
    override fun invoke(event: PasscodeContract.Event) {
        this.receiver.onEvent(event)
    }
}
