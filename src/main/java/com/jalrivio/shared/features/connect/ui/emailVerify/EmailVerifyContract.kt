/*
 * Defines the email-verification screen's immutable state and the user events it accepts. Its
 * derived flags drive the submit, loading and resend controls.
 */
package com.jalrivio.shared.features.connect.ui.emailVerify

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class EmailVerifyContract {
  data class State(
    val code: String,
    val seconds: Int = 30,
    val credentials: Credentials,
    val emailVerifyState: EmailVerifyState = EmailVerifyState.None,
  ) : UiState {
    val codeLength = 6
    /**
     * Computed at construction from code, so each copy re-evaluates it. A 6-character code enables
     * submit; 5 does not.
     */
    val isSubmitButtonEnabled = code.length == codeLength
    val isLoading get() = emailVerifyState is EmailVerifyState.Loading
    /**
     * Resend unlocks only at exactly 0 seconds.
     */
    val isResendEnabled get() = seconds == 0
  }

  sealed class Event : UiEvent {
    data class OnCodeTyped(val code: String) : Event()
    data object OnBackClicked : Event()
    data object OnCodeSubmit : Event()
    data object ResendEmail : Event()
  }
}
