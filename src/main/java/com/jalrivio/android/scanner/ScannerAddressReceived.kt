/*
 * Adapts a String callback to the event contract: each address passed in is wrapped in
 * OnAddressReceived and handed to onEvent.
 */
package com.jalrivio.android.scanner

import com.jalrivio.shared.features.scanner.ui.AddressScannerContract

internal class ScannerAddressReceived(
        private val onEvent: (AddressScannerContract.Event) -> Unit
) : (String) -> Unit {
    override fun invoke(
            address: String
    ) = onEvent(
            AddressScannerContract.Event.OnAddressReceived(
                address
            )
    )
}
