/*
 * Holds account settings decoded by kotlinx.serialization, with property names used as the
 * serialized keys.
 */
package com.jalrivio.shared.features.account.data.settings

import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so input must still include them, possibly as null.
 */
@Serializable
data class AccountInfoRaw (
    val status_2fa: Int,
    val username: String,
    val whitelisted_country: String,
    val email: String,
    val timezone: String?,
    val vat: Int,
    val phone_ver: Int,
    val id_ver: Int,
    val elite_badge: Int?,
    val allowedToVerifyPhone: Boolean?,
)
