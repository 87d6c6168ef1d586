/*
 * Session load state: Loading, Error with its Throwable, Session holding its hash string, or None.
 */
package com.jalrivio.shared.features.account.ui.verification.info

sealed class VerificationSessionState {
    object Loading : VerificationSessionState()
    data class Error(val error: Throwable) : VerificationSessionState()
    data class Session(val hash: String) : VerificationSessionState()
    object None : VerificationSessionState()
}
