/*
 * Decodes one device entry from a server response and turns it into the domain AccountDevice,
 * putting defaults in place of optional values that are absent.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountDevice
import com.jalrivio.shared.domain.account.AccountDeviceOsType
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountDeviceRaw(
    val type: String?,

    @SerialName("OS")
    val os: String?,

    val country: String?,
    val lastSeen: String,
    val isActive: Boolean?,
    val isMobile: Boolean?,
) {

    /**
     * A missing type becomes an empty string, a missing OS is passed to fromString as an empty
     * string, and missing flags become false. The country string, even when null, goes to the
     * caller's resolver.
     */
    fun toAccountDevice(
        resolveCountry: (String?) -> Country,
    ) = AccountDevice(
        type = type ?: "",
        os = AccountDeviceOsType.fromString(os ?: ""),
        country = resolveCountry(country),
        lastSeen = lastSeen.toBasicInstant(),
        isActive = isActive ?: false,
        isMobile = isMobile ?: false,
    )
}
