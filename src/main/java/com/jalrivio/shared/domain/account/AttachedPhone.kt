/*
 * Pairs a phone number with whether it is pending or verified.
 */
package com.jalrivio.shared.domain.account

data class AttachedPhone(
    val phoneNumber: PhoneNumber,
    val type: AttachedPhoneType
)
