/*
 * Progress of email verification: idle, in flight, succeeded, or failed carrying its cause.
 */
package com.jalrivio.shared.features.connect.ui.emailVerify

sealed class EmailVerifyState {
  object None : EmailVerifyState()
  object Loading : EmailVerifyState()
  data object Success : EmailVerifyState()
  data class Error(val error: Throwable) : EmailVerifyState()
}
