/*
 * Five states of a block action: None, Loading, Success carrying a message, or Error carrying the
 * throwable.
 */
package com.jalrivio.shared.features.profile.ui.trader

sealed class BlockState {
    data object Loading : BlockState()
    data class Success(val msg: String) : BlockState()
    data class Error(val error: kotlin.Throwable) : BlockState()
    data object None : BlockState()
}
