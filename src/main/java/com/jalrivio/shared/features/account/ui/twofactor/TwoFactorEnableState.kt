/*
 * Tracks the request to enable two-factor after code entry: idle, submitting, enabled, or failed
 * with its error.
 */
package com.jalrivio.shared.features.account.ui.twofactor

sealed class TwoFactorEnableState {

    object None : TwoFactorEnableState()

    object Loading : TwoFactorEnableState()

    object Success : TwoFactorEnableState()

    data class Error(
        val error: Throwable
    ) : TwoFactorEnableState()
}
