/*
 * Holds the minimum amounts and fees for a virtual card as plain floating-point values, with no
 * validation or computation.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable

/**
 * Every field defaults to 0f, so kotlinx.serialization decodes a missing key as zero rather than
 * failing.
 */
@Serializable
data class VirtualCardLitePremiumDetails(
    val minLoadAmount: Float = 0f,
    val minUnloadAmount: Float = 0f,
    val minCreateAmount: Float = 0f,
    val loadFee: Float = 0f,
    val minLoadFee: Float = 0f,
    val unLoadFee: Float = 0f,
    val cardCreationFee: Float = 0f,
    val nonUSDFee: Float = 0f,
    val terminationFee: Float = 0f
)
