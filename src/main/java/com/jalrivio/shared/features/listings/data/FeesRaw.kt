/*
 * Serializable fees response; toFees maps each raw entry to a domain Fee in list order, and an
 * empty list yields an empty list.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.listings.Fee
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
internal data class FeesRaw(

    val fees: List<FeeRaw>

) : JalriVioResponseRaw() {

    fun toFees(): List<Fee> {
        return fees.map { it.toFee() }
    }

}
