/*
 * Describes an account device; only country and lastSeen lack defaults, so callers must always
 * pass them.
 */
package com.jalrivio.shared.domain.account

import com.jalrivio.shared.domain.countries.Country
import kotlinx.datetime.Instant

data class AccountDevice(
    val type: String = "",
    val os: AccountDeviceOsType = AccountDeviceOsType.Unknown,
    val country: Country?,
    val lastSeen: Instant,
    val isActive: Boolean = false,
    val isMobile: Boolean = false,
)
