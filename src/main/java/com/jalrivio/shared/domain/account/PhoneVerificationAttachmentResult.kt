/*
 * Outcome of attaching a phone: an optional message, the retries left and a retry delay.
 */
package com.jalrivio.shared.domain.account

data class PhoneVerificationAttachmentResult(
    val message: String?,
    val retriesLeft: Int,
    val retryIn: Int
)
