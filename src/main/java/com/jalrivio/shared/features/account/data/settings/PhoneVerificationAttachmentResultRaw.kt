/*
 * Carries the retry counters from a phone-attachment response and turns them into the domain
 * PhoneVerificationAttachmentResult.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.PhoneVerificationAttachmentResult
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming a field changes which JSON key it reads.
 */
@Serializable
data class PhoneVerificationAttachmentResultRaw(
    val retries_left: Int?,
    val retry_after: Int?
) : JalriVioResponseRaw() {
    /**
     * Absent retries_left or retry_after become 0; msg comes from the JalriVioResponseRaw base.
     */
    fun toPhoneVerificationAttachmentResult() =
        PhoneVerificationAttachmentResult(
            msg, retries_left?: 0, retry_after?: 0
        )
}
