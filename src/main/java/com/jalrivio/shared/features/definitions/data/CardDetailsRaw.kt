/*
 * Converts the serialized lite and premium card sections into domain VirtualCardDetails, filling
 * absent sections with defaults.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.VirtualCardDetails
import com.jalrivio.shared.domain.payments.VirtualCardLitePremiumDetails
import kotlinx.serialization.Serializable

@Serializable
data class CardDetailsRaw (
    val lite : CardDetailsLitePremiumRaw?,
    val premium : CardDetailsLitePremiumRaw?

) {
    fun toVirtualCardDetails() : VirtualCardDetails {
        // A missing lite or premium section becomes a default-constructed details object instead
        // of a null.
        val lite = this.lite?.toVirtualCardDetails() ?: VirtualCardLitePremiumDetails()
        val premium = this.premium?.toVirtualCardDetails() ?: VirtualCardLitePremiumDetails()
        return VirtualCardDetails(lite, premium)
    }
}
