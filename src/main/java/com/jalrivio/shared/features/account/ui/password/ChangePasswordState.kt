/*
 * Outcome of a password change request: idle, in flight, failed with its cause, or succeeded.
 */
package com.jalrivio.shared.features.account.ui.password

sealed class ChangePasswordState {
    object None : ChangePasswordState()
    object Loading : ChangePasswordState()
    data class Error(val error: Throwable) : ChangePasswordState()
    object Success : ChangePasswordState()
}
