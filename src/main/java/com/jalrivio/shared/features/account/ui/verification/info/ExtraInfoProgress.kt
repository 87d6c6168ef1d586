/*
 * Four mutually exclusive progress states: idle, in flight, failed with its Throwable, or
 * succeeded.
 */
package com.jalrivio.shared.features.account.ui.verification.info

sealed class ExtraInfoProgress {
    data object None : ExtraInfoProgress()
    data object Loading : ExtraInfoProgress()
    data class Error(val error: Throwable) : ExtraInfoProgress()
    data object Success : ExtraInfoProgress()
}
