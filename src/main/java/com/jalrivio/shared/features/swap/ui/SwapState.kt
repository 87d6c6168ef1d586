/*
 * Swap flow phases: idle, swap, finalize, and outcomes carrying a message or throwable.
 */
package com.jalrivio.shared.features.swap.ui

sealed class SwapState {
    data object None : SwapState()
    data object Swap : SwapState()
    data object FinalizeSwap : SwapState()
    data class Success(val msg: String) : SwapState()
    data class Error(val throwable: Throwable) : SwapState()
}
