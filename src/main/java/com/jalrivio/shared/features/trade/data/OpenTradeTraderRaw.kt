/*
 * Holds one trader's serialized details, where the country and the registration and current IP
 * details may be null.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.features.profile.data.IPDetailsRaw
import com.jalrivio.shared.features.profile.data.VerificationDetailsRaw
import kotlinx.serialization.Serializable

/**
 * Property names such as last_seen and reg_ip serve as the serialized keys, so renaming a property
 * changes the expected key.
 */
@Serializable
data class OpenTradeTraderRaw(
    val id: String,
    val name: String,
    val rating: Float,
    val last_seen: String,
    val country: OpenTradeCountryRaw?,
    val reg_ip: IPDetailsRaw?,
    val current_ip: IPDetailsRaw?,
    val verification: VerificationDetailsRaw,
)
