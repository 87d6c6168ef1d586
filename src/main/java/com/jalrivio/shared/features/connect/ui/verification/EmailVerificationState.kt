/*
 * Verification phases: None before starting, Loading while running, Error with its failure, then
 * Success.
 */
package com.jalrivio.shared.features.connect.ui.verification

sealed class EmailVerificationState {
    object None : EmailVerificationState()
    object Loading : EmailVerificationState()
    data class Error(val throwable: Throwable) : EmailVerificationState()
    object Success : EmailVerificationState()
}
