/*
 * Dialog that is either hidden or shown carrying a message.
 */
package com.jalrivio.shared.features.account.ui.verification.session

sealed class FinishVerificationDialogState {
    object Invisible : FinishVerificationDialogState()
    data class Visible(val message: String) : FinishVerificationDialogState()
}
