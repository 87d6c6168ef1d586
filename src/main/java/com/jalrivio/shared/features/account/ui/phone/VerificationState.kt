/*
 * Tracks the async outcome of submitting the verification code, keeping any failure's Throwable.
 */
package com.jalrivio.shared.features.account.ui.phone

sealed class VerificationState {
    object None : VerificationState()
    object Loading : VerificationState()
    object Success : VerificationState()
    data class Error(val error: Throwable) : VerificationState()
}
