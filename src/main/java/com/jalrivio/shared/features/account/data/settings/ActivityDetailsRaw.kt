/*
 * Deserializes one login activity entry and turns it into an AccountActivity, parsing the
 * timestamp, dropping placeholder IPs and resolving the country through a lookup the caller
 * supplies.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountActivity
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import kotlinx.serialization.Serializable

@Serializable
data class ActivityDetailsRaw(
    val login_at: String,
    val action: String,
    val ip: String?,
    val country: String?,
    val browser: String?
) {
    // Blank or "_" placeholder addresses count as missing.
    fun resolveIp(): String? = when {
        ip == null || ip.isBlank() || ip == "_" -> null
        else -> ip
    }

    /**
     * The resolver gets the raw country string, which may be null, and may itself return null;
     * browser passes through unchanged.
     */
    fun toActivity(
        resolveCountry: (String?) -> Country?
    ): AccountActivity = AccountActivity(
        login_at.toBasicInstant(),
        action,
        resolveIp(),
        resolveCountry(country),
        browser
    )
}
