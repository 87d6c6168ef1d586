/*
 * Decodes a virtual-card creation response and maps it to the domain CreateVirtualCard model.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.wallet.CreateVirtualCard
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class CreateVirtualCardRaw(
    val cardID: String? = null,
    val cardType: String? = null,
    val cardBalanceInUSD: String? = null
) : JalriVioResponseRaw() {
    fun toCreateVirtualCard(): CreateVirtualCard {
        // Absent fields become empty strings, so the domain object gets no nulls.
        return CreateVirtualCard(
            cardID ?: "",
            cardType ?: "",
            cardBalanceInUSD ?: ""
        )
    }
}
