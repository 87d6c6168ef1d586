/*
 * Serializable wire model for IP lookup data, a country and a VPN flag, converted into the domain
 * IPDetails type.
 */
package com.jalrivio.shared.features.profile.data

import com.jalrivio.shared.domain.trader.IPDetails
import com.jalrivio.shared.features.location.data.PlainCountryRaw
import kotlinx.serialization.Serializable

@Serializable
data class IPDetailsRaw(
    val country: PlainCountryRaw,
    val is_vpn: Boolean
) {
    fun toIPDetails(): IPDetails = IPDetails(
        country.toCountry(),
        is_vpn
    )
}
