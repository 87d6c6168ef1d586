/*
 * Tracks an OTP submission as idle, in flight, succeeded or failed, keeping refused terms apart
 * from other errors.
 */
package com.jalrivio.shared.features.connect.ui.otp

sealed class OtpProgress {
    object Loading : OtpProgress()
    object None : OtpProgress()
    object Success : OtpProgress()

    sealed class Error : OtpProgress() {
        data class Other(val error: Throwable) : Error()
        object TermsNotAccepted : Error()
    }
}
