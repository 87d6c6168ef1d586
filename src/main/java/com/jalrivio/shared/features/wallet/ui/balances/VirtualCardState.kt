/*
 * Status of a virtual card operation: idle, loading, succeeded with a message, or failed with the
 * thrown error.
 */
package com.jalrivio.shared.features.wallet.ui.balances

sealed class VirtualCardState {
    data object None : VirtualCardState()
    data object Loading : VirtualCardState()
    data class Success(val msg: String) : VirtualCardState()
    data class Error(val throwable: Throwable) : VirtualCardState()
}
