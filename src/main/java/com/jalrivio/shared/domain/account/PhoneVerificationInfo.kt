/*
 * Pairs the remaining retries with an optional attached phone.
 */
package com.jalrivio.shared.domain.account

data class PhoneVerificationInfo(
    val retriesLeft: Int,
    val phone: AttachedPhone?
) {
    /**
     * A null phone yields false.
     */
    fun isVerificationPending() = phone?.type == AttachedPhoneType.PENDING
}
