/*
 * Holds the scanner's address status: nothing scanned yet, a parsed address with a confidence
 * flag, or a failed parse.
 */
package com.jalrivio.shared.features.scanner.ui

import com.jalrivio.shared.domain.wallet.ScannedAddress

sealed class AddressState {
    object None: AddressState()
    data class Valid(
        val scanned: ScannedAddress,
        val isConfident: Boolean,
    ): AddressState()
    object Invalid: AddressState()
}
