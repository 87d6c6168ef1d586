/*
 * Four-way status: idle (None), Loading, Error carrying a Throwable, or Success carrying a
 * message.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard

sealed class CreateVirtualCardState {
    data class Success(val msg: String) : CreateVirtualCardState()
    data object Loading : CreateVirtualCardState()
    data class Error(val error: Throwable) : CreateVirtualCardState()
    data object None : CreateVirtualCardState()
}
