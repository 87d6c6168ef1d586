/*
 * Tracks the account blocking flow through idle, unblock, loading, success with a message, or
 * error states.
 */
package com.jalrivio.shared.features.account.ui.settings

sealed class BlockAccountState {
    data object None: BlockAccountState()
    data object Unblock: BlockAccountState()
    data object Loading: BlockAccountState()
    data class Success(val msg: String): BlockAccountState()
    data class Error(val throwable: Throwable): BlockAccountState()
}
