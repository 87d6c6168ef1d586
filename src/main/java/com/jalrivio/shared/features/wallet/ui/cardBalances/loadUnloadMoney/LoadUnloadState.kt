/*
 * Outcome of a load or unload request: idle, loading, success with a message, or failure with its
 * throwable.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney

sealed class LoadUnloadState {
    data object None : LoadUnloadState()
    data object Loading : LoadUnloadState()
    data class Success(val msg: String) : LoadUnloadState()
    data class Error(val throwable: Throwable) : LoadUnloadState()
}
