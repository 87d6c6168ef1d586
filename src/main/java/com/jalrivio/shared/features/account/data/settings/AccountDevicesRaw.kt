/*
 * Decodes a server response that carries the device list; devicesList has no default, so the key
 * must be present.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class AccountDevicesRaw(
    val devicesList: List<AccountDeviceRaw>,
) : JalriVioResponseRaw()
