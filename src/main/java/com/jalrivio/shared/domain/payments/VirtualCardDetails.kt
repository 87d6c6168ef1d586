/*
 * Groups the lite and premium virtual card details into one serializable value.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so decoding succeeds when the lite or premium key is missing.
 */
@Serializable
data class VirtualCardDetails(
    val lite: VirtualCardLitePremiumDetails = VirtualCardLitePremiumDetails(),
    val premium: VirtualCardLitePremiumDetails = VirtualCardLitePremiumDetails(),
)
