/*
 * Holds the price and balance limit from a rate response as nullable strings, read with
 * kotlinx.serialization and based on JalriVioResponseRaw.
 */
package com.jalrivio.shared.features.rate.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
internal data class RateRaw(
    val price: String?,
    val balanceLimit: String?
) : JalriVioResponseRaw()
