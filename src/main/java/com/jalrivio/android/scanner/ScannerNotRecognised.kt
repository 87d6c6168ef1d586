/*
 * A no-argument callback that sends the single OnAddressNotRecognised event to onEvent on each
 * call.
 */
package com.jalrivio.android.scanner

import com.jalrivio.shared.features.scanner.ui.AddressScannerContract

internal class ScannerNotRecognised(
        private val onEvent: (AddressScannerContract.Event) -> Unit
) : () -> Unit {
    override fun invoke() = onEvent(
            AddressScannerContract.Event.OnAddressNotRecognised
    )
}
