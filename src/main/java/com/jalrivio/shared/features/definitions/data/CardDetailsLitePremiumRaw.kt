/*
 * Holds a lite premium virtual card's deserialized minimum amounts and fees, all nullable, and
 * converts them into VirtualCardLitePremiumDetails with each missing value set to zero.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.VirtualCardLitePremiumDetails
import kotlinx.serialization.Serializable

@Serializable
data class CardDetailsLitePremiumRaw(
    val minLoadAmount: Float?,
    val minUnloadAmount: Float?,
    val minCreateAmount: Float?,
    val loadFee: Float?,
    val minLoadFee: Float?,
    val unLoadFee: Float?,
    val nonUSDFee: Float?,
    val cardCreationFee: Float?,
    val terminationFee: Float?,
) {

    /**
     * The arguments are positional, so their order must match the VirtualCardLitePremiumDetails
     * constructor. Each null becomes 0f: a null minLoadFee is passed as 0.0.
     */
    fun toVirtualCardDetails() = VirtualCardLitePremiumDetails(
        minLoadAmount ?: 0f,
        minUnloadAmount ?: 0f,
        minCreateAmount ?: 0f,
        loadFee ?: 0f,
        minLoadFee ?: 0f,
        unLoadFee ?: 0f,
        cardCreationFee ?: 0f,
        nonUSDFee ?: 0f,
        terminationFee ?: 0f)
}
