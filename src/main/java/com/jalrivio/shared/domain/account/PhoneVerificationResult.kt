/*
 * The result of phone verification, carrying only an optional message.
 */
package com.jalrivio.shared.domain.account

data class PhoneVerificationResult(val message: String?)
