/*
 * Progress of the delete request, from Idle through Loading to either a Success message or an
 * Error cause.
 */
package com.jalrivio.shared.features.account.ui.delete

sealed class DeleteAccountState {
    object Idle : DeleteAccountState()
    object Loading: DeleteAccountState()
    data class Success(val message: String) : DeleteAccountState()
    data class Error(val exception: Throwable) : DeleteAccountState()
}
