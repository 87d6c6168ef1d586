/*
 * Serializable scanned address whose prefix and amount may be null; none have defaults.
 */
package com.jalrivio.shared.domain.wallet

import kotlinx.serialization.Serializable

@Serializable
data class ScannedAddress(
    val address: String,
    val prefix: String?,
    val amount: String?,
)
